/*
 * Holds string keys that name booking actions, such as booking again, cancelling, uploading a
 * receipt or opening a rejection detail screen. The values are plain camelCase strings, so any
 * code that compares an action against them must match exactly, including case.
 */
package com.vc.voco.core.models

object BookingConstant {
    const val ACTION_BOOK_AGAIN_CELL = "bookAgainCell"
    const val ACTION_DID_NOT_GO_CELL = "didNotGoCell"
    const val ACTION_FORGET_RECEIPT_CELL = "forgotReceiptCell"
    const val ACTION_DISMISS_CELL = "dismissCell"
    const val ACTION_ADD_TO_CALENDAR_CELL = "addToCalendarCell"
    const val ACTION_VIEW_MENU = "viewMenu"
    const val ACTION_EDIT_CELL = "editCell"
    const val ACTION_CANCEL_CELL = "cancelCell"
    const val ACTION_SAVE_CELL = "saveCell"
    const val ACTION_DIRECTION_CELL = "getDirectionCell"
    const val ACTION_VIEW_RESTAURANT = "viewRestaurant"
    const val ACTION_UPLOAD_ANOTHER_CELL = "uploadAnotherCell"
    const val ACTION_VIEW_CELL = "viewCell"
    const val ACTION_VIEW_RECEIPT_CELL = "viewReceiptCell"
    const val ACTION_INVITE_GUEST = "inviteGuest"
    const val ACTION_UPLOAD_RECEIPT = "uploadReceipt"
    /**
     * The three detail-reason keys differ only by the outcome screen they open: free pass, soft
     * rejection or hard rejection.
     */
    const val ACTION_OPEN_DETAIL_REASON_SCREEN_FREE_PASS = "openDetailReasonScreenFreePass"
    const val ACTION_OPEN_DETAIL_REASON_SCREEN_SOFT_REJECTION =
        "openDetailReasonScreenSoftRejection"
    const val ACTION_OPEN_DETAIL_REASON_SCREEN_HARD_REJECTION =
        "openDetailReasonScreenHardRejection"
}
