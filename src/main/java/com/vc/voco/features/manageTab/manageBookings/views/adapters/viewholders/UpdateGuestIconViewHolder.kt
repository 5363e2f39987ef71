/*
 * Fills one invitee entry through a data-binding layout. bind takes a ReservationInviteeDTO and
 * derives initials, a display name and a status label from it, along with the me and removal
 * flags, then sets them on the binding. name and status are asserted non-null, so an invitee
 * missing either one throws. Both name helpers split on runs of whitespace and use at most the
 * first two words.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import androidx.recyclerview.widget.RecyclerView

import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.dto.Status
import com.vc.voco.databinding.UpdateGuestIconBinding

class UpdateGuestIconViewHolder(
    val binding: UpdateGuestIconBinding
) : RecyclerView.ViewHolder(binding.root) {

    fun bind(reservationInvitee: ReservationInviteeDTO) {
        binding.initials = getNameAbbreviation(reservationInvitee.name!!)
        binding.isMe = reservationInvitee.status == Status.ME
        // The ME status replaces the name entirely; other invitees get a first name plus initial,
        // e.g. "Anna Maria Lopez" shows as "Anna M.".
        binding.name =
            if (reservationInvitee.status == Status.ME) "ME" else getNameWithLastNameAbbreviation(
                reservationInvitee.name!!
            )
        binding.status = getStatus(reservationInvitee.status!!)
        binding.toBeRemoved = reservationInvitee.toBeRemoved
    }

    /**
     * Only PENDING, ACCEPTED and DECLINED produce a label; any other status, ME included, gives an
     * empty string.
     */
    private fun getStatus(status: Status): String {
        var statusText = ""
        when (status) {
            Status.PENDING -> statusText = "Pending"
            Status.ACCEPTED -> statusText = "Accepted"
            Status.DECLINED -> statusText = "Declined"
            else -> {}
        }
        return statusText
    }

    private fun getNameAbbreviation(name: String): String {
        if (name.isNotBlank()) {
            val names =
                name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
            // "Anna Maria Lopez" splits into three words and gives "AM"; a single word "Anna"
            // falls back to its first character, "A".
            val abbreviation =
                if (names.size >= 2) "" + names[0][0] + names[1][0] else name[0]
                    .toString()
            return abbreviation
        }
        // A blank name is returned unchanged, so blank input yields blank initials.
        return name
    }

    private fun getNameWithLastNameAbbreviation(name: String): String {
        if (name.isNotBlank()) {
            val names =
                name.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }
            return if (names.size >= 2)
                names[0] + " " + names[1][0] + "." else name
        }
        return name
    }
}
