/*
 * Composable content that hands the latest screen state to BottomPersistentActivatedSection.
 */
package com.vc.voco.rdp.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

internal class RestaurantDetailsActivatedSectionContent(
    val stateDelegate: State<RestaurantDetailsScreenState>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Reading value during composition makes this recompose whenever the state changes.
        BottomPersistentActivatedSection(
            state = stateDelegate.value
        )
    }
}
