/*
 * Turns the sheet's menuForUploadReceipt into a () -> Unit value, so it can be held and invoked
 * later as a callback.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

/** Calls [DetailBookingMasterBottomSheet.menuForUploadReceipt] on the sheet. */
internal class MenuForUploadReceiptAction(
    private val sheet: DetailBookingMasterBottomSheet<*>,
) : () -> Unit {

    override operator fun invoke() {
        sheet.menuForUploadReceipt()
    }
}
