/*
 * Names which reservation screen to show: cancelled, modified or invitation.
 */
package com.vc.voco.core.models

enum class InvitationState {
    RESERVATION_CANCELLED_SCREEN,
    RESERVATION_MODIFIED_SCREEN,
    RESERVATION_INVITATION_SCREEN
}
