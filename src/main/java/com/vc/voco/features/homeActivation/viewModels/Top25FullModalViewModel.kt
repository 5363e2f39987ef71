/*
 * Keeps the visibility of a full-screen modal in a read-only StateFlow, starting hidden. The state
 * carries close and explore callbacks; each hides the modal and then reports its event to the
 * onEvent handler given by the owner.
 */
package com.vc.voco.features.homeActivation.viewModels

import androidx.lifecycle.ViewModel
import com.vc.voco.core.enums.Top25ModalEventType
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class Top25FullModalViewModel(
    private val onEvent: (Top25ModalEventType) -> Unit
) : ViewModel() {

    /**
     * The callbacks in the initial state only run after construction, once the user acts.
     */
    private val _uiState = MutableStateFlow(getInitialState())
    val uiState: StateFlow<Top25FullModalState> = _uiState.asStateFlow()

    private fun getInitialState(): Top25FullModalState {
        return Top25FullModalState(
            isVisible = false,
            onClose = { onClose() },
            onExplore = { onExplore() }

        )
    }

    fun updateModal(isVisible: Boolean) {
        // copy keeps the callbacks and changes only visibility.
        _uiState.update {
            it.copy(
                isVisible = isVisible,
            )
        }
    }

    private fun onClose() {
        // The state is hidden before onEvent runs, so the handler sees the modal already closed.
        updateModal(false)
        onEvent(Top25ModalEventType.Close)
    }

    private fun onExplore() {
        updateModal(false)
        onEvent(Top25ModalEventType.Explore)
    }
}
