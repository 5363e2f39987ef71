/*
 * Three plain states naming which reservation screen to show.
 */
package com.bribenor.data.dto

enum class InvitationState {
    RESERVATION_CANCELLED_SCREEN,
    RESERVATION_MODIFIED_SCREEN,
    RESERVATION_INVITATION_SCREEN
}
