/*
 * A function object that asks for READ_CONTACTS through the sheet's registered permission
 * launcher.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

internal class ContactPermissionRequester(
    private val sheet: AddContactsMasterBottomSheet
) : () -> Unit {
    override fun invoke() {
        sheet.contactPermissionRequest.launch(
            arrayOf(android.Manifest.permission.READ_CONTACTS)
        )
    }
}
