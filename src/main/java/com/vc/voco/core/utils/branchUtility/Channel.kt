/*
 * Groups three string constants that other code refers to by name; there is no logic.
 */
package com.vc.voco.core.utils.branchUtility

object Channel {

    const val INVITE_GUEST = "Invite_Guests"
    const val RESERVATION_HOST_DETAIL = "Reservation_Host_Detail"
    const val RESERVATION_HOST_STATE = "Reservation_Host_State"

}
