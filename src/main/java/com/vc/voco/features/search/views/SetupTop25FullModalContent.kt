/*
 * Reading state.value inside this composable subscribes it, so each new Top25FullModalState
 * recomposes the modal with that value.
 */
package com.vc.voco.features.search.views

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.vc.voco.features.homeActivation.viewModels.Top25FullModalState
import com.vc.voco.features.homeActivation.views.widget.Top25FullModal

internal class SetupTop25FullModalContent(private val state: State<Top25FullModalState>) {
    @Composable
    fun invoke() {
        Top25FullModal(Modifier, state.value)
    }
}
