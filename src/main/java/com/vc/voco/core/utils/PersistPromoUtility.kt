/*
 * Keeps in memory, for the life of the process, whether the dine-in promo bubble was closed; it is
 * not written to storage.
 */
package com.vc.voco.core.utils

object PersistPromoUtility {
    private var closedForDineIn: Boolean = false

    fun hideBubbleForDineIn() {
        closedForDineIn = true
    }

    fun showBubbleForDineIn(): Boolean {
        return !closedForDineIn
    }

    // Optionally reset viewed state if needed
    fun resetPromoViewed() {
        closedForDineIn = false
    }
}
