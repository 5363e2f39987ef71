/*
 * String keys that name the actions a booking entry can trigger, from editing and cancelling to
 * receipt uploads, reward handling and guest invites. Each value is a distinct camelCase string,
 * so a value maps back to exactly one constant.
 */
package com.vc.voco.core.models.legacy

object BookingConstant {

    const val ACTION_EDIT_CELL: String  = "editCell"

    const val ACTION_VIEW_CELL: String = "viewCell"

    const val ACTION_CANCEL_CELL: String = "cancelCell"

    const val ACTION_VIEW_RECEIPT_CELL: String = "viewReceiptCell"

    const val ACTION_VIEW_MENU: String = "viewMenu"

    const val ACTION_BOOK_AGAIN_CELL: String = "bookAgainCell"

    const val ACTION_DISMISS_CELL: String ="dismissCell"

    /**
     * The value adds a get prefix that the constant name leaves out.
     */
    const val ACTION_DIRECTION_CELL: String = "getDirectionCell"

    const val ACTION_ADD_TO_CALENDAR_CELL: String = "addToCalendarCell"

    /**
     * The value says forgot while the name says FORGET, so matching has to use the constant and
     * not the name.
     */
    const val ACTION_FORGET_RECEIPT_CELL: String = "forgotReceiptCell"

    const val ACTION_DID_NOT_GO_CELL: String = "didNotGoCell"

    const val ACTION_VIEW_RESTAURANT: String = "viewRestaurant"

    const val ACTION_UPLOAD_RECEIPT: String = "uploadReceipt"

    const val ACTION_UPLOAD_ANOTHER_CELL: String = "uploadAnotherCell"

    const val ACTION_OPEN_DETAIL_REASON_SCREEN_SOFT_REJECTION: String = "openDetailReasonScreenSoftRejection"

    const val ACTION_OPEN_DETAIL_REASON_SCREEN_HARD_REJECTION: String = "openDetailReasonScreenHardRejection"

    const val ACTION_OPEN_DETAIL_REASON_SCREEN_FREE_PASS: String = "openDetailReasonScreenFreePass"

    const val ACTION_OPEN_REWARD_METHOD_SELECTION: String = "openRewardMethodSelection"

    const val ACTION_OPEN_LINKED_CARD: String = "openLinkedCard"

    const val ACTION_MISSING_REWARD: String = "missingReward"

    const val ACTION_INVITE_GUEST: String = "inviteGuest"
}
