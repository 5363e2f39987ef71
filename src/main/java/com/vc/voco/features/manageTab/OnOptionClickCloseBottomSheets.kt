/*
 * A no-argument callback that only calls the fragment's closeBottomSheets.
 */
package com.vc.voco.features.manageTab

internal class OnOptionClickCloseBottomSheets(private val fragment: BookingsFragment) : () -> Unit {
    override fun invoke() {
        fragment.closeBottomSheets()
    }
}
