/*
 * A no-argument click callback that delegates to the fragment's onUploadReceiptAlertClick.
 */
package com.vc.voco.features.manageTab

internal class SetListenersUploadReceiptAlert(
    private val fragment: BookingsFragment
) : () -> Unit {
    override fun invoke() {
        fragment.onUploadReceiptAlertClick()
    }
}
