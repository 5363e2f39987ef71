/*
 * Drives the onboarding education screen through a StateFlow that starts with the view visible and
 * back hidden. Page changes switch back visibility on or off. Hiding the view also records in the
 * repository that it was shown, and getOnBoardingEducationViewShown reads that flag back.
 */
package com.vc.voco.features.onboarding.viewmodels

import androidx.lifecycle.ViewModel
import com.vc.voco.core.models.legacy.OnBoardingRepo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class OnBoardingEducationViewModel(
    private val onBoardingRepo: OnBoardingRepo
) : ViewModel() {

    private val _uiState = MutableStateFlow(getInitialState())
    val uiState: StateFlow<OnBoardingEducationState> = _uiState.asStateFlow()

    private fun getInitialState(): OnBoardingEducationState {
        return OnBoardingEducationState(
            isViewVisible = true,
            isBackVisible = false
        )
    }

    fun updateIsBackVisible(currentPage: Int) {
        _uiState.update { currentState ->
            currentState.copy(
                isBackVisible = currentPage != 0
            )
        }
    }

    fun hideView() {
        _uiState.update { currentState ->
            onBoardingRepo.saveOnBoardingEducationViewShown(true)
            currentState.copy(
                isViewVisible = false
            )
        }
    }

    fun getOnBoardingEducationViewShown(): Boolean {
        return onBoardingRepo.getOnBoardingEducationViewShown()
    }
}
