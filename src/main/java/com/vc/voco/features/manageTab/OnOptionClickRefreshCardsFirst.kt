/*
 * A Boolean callback that forwards isRefreshCardsNeeded to the fragment's refreshCardsCallback,
 * with no logic of its own.
 */
package com.vc.voco.features.manageTab

internal class OnOptionClickRefreshCardsFirst(
    private val fragment: BookingsFragment
) : (Boolean) -> Unit {
    override fun invoke(isRefreshCardsNeeded: Boolean) {
        fragment.refreshCardsCallback(isRefreshCardsNeeded)
    }
}
