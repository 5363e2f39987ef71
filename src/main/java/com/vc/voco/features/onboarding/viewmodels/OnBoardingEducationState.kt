/*
 * Holds whether the education view and its back control are shown.
 */
package com.vc.voco.features.onboarding.viewmodels

data class OnBoardingEducationState(
    val isViewVisible: Boolean,
    val isBackVisible: Boolean
)
