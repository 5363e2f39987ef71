/*
 * Carries one modal's visibility flag together with its close and explore callbacks.
 */
package com.vc.voco.features.homeActivation.viewModels

data class Top25FullModalState(
    val isVisible: Boolean,
    val onClose: () -> Unit,
    val onExplore: () -> Unit
)
