/*
 * Pairs a visibility flag for a modal with the callback run when it closes.
 */
package com.vc.voco.features.rewards.state

data class PendingRewardsModalState(
    val isVisible: Boolean,
    val onClose: () -> Unit,
)
