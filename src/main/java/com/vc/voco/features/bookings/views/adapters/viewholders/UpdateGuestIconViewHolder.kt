/*
 * Fills an UpdateGuestIconBinding from one invitee: initials, a shortened name, a status label and
 * the removal flag.
 */
package com.vc.voco.features.bookings.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.core.models.ReservationInviteeDTO
import com.vc.voco.core.models.Status
import com.vc.voco.databinding.UpdateGuestIconBinding

/**
 * One guest icon of the update guest list (the legacy models' twin of
 * manageTab.manageBookings.views.adapters.viewholders.UpdateGuestIconViewHolder).
 */
class UpdateGuestIconViewHolder(val binding: UpdateGuestIconBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(reservationInvitee: ReservationInviteeDTO) {
        val name: String = reservationInvitee.name ?: ""
        // Splitting on runs of whitespace and dropping empty parts ignores repeated and leading
        // spaces.
        val names: List<String> = name.split("\\s+".toRegex()).filter { it.isNotEmpty() }
        val isMe: Boolean = reservationInvitee.status == Status.ME
        // "Sam Lee Park" gives initials "SL" and, below, the name "Sam L."; the single word "Sam"
        // gives "S" and the full name; a null name gives empty strings.
        binding.initials = if (names.size >= 2) "" + names[0][0] + names[1][0] else name.take(1)
        binding.isMe = isMe
        // The current user shows as ME whatever the name is.
        binding.name = if (isMe) "ME" else if (names.size >= 2) names[0] + " " + names[1][0] + "." else name
        binding.status = when (reservationInvitee.status) {
            Status.PENDING -> "Pending"
            Status.ACCEPTED -> "Accepted"
            Status.DECLINED -> "Declined"
            else -> ""
        }
        binding.toBeRemoved = reservationInvitee.toBeRemoved
    }
}
