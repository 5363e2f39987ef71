/*
 * Does the same forwarding as the First variant and passes isRefreshCardsNeeded unchanged to
 * refreshCardsCallback.
 */
package com.vc.voco.features.manageTab

internal class OnOptionClickRefreshCardsSecond(
    private val fragment: BookingsFragment
) : (Boolean) -> Unit {
    override fun invoke(isRefreshCardsNeeded: Boolean) {
        fragment.refreshCardsCallback(isRefreshCardsNeeded)
    }
}
