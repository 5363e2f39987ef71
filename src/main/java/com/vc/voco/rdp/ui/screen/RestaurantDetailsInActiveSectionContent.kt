/*
 * Composable content that hands the latest screen state to BottomPersistentInActiveSection.
 */
package com.vc.voco.rdp.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class RestaurantDetailsInActiveSectionContent(
    val stateDelegate: State<RestaurantDetailsScreenState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading value during composition makes this recompose whenever the state changes.
        BottomPersistentInActiveSection(
            state = stateDelegate.value
        )
    }
}
