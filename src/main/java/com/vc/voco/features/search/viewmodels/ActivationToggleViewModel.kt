package com.vc.voco.features.search.viewmodels

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

/**
 * ViewModel for handling the activation toggle switch state on the browse wall
 *
 * @param onEvent Callback from the view model to emit events to the view
 */
class ActivationToggleViewModel(
    private val onEvent: (Event) -> Unit
) : ViewModel() {

    //region: == Events ==
    sealed interface Event {

        data class OnToggleChange(val isChecked: Boolean): Event
    }
    //endregion: == Events ==

    //region: == Normal State ==

    private val _toggleUiState = MutableStateFlow(
        ActivationToggleState(
            isChecked = false,
            onToggleChange = ::setBrowseToggleChecked
        )
    )
    /**
     * Read-only view, so only this class can change the toggle state.
     */
    val toggleUiState: StateFlow<ActivationToggleState>
        get() = _toggleUiState.asStateFlow()
    //endregion: == Normal State ==

    fun setBrowseToggleChecked(isChecked: Boolean) {
        // Eliminates invalid update, no need to set the toggle state if it's the same as the current state
        if (isChecked != _toggleUiState.value.isChecked) {
            _toggleUiState.update { currentState ->
                currentState.copy(isChecked = isChecked)
            }
            // Fires only on an actual change, and after the state is updated, so the listener sees
            // the new value.
            onEvent(Event.OnToggleChange(isChecked))
        }
    }

    /**
     * Reads the current value without collecting the flow.
     */
    fun isActivationToggleChecked(): Boolean {
        return toggleUiState.value.isChecked
    }
}
