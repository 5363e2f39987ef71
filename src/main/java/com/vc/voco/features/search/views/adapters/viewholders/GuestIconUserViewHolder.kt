/*
 * Shows one guest row by setting its guestName label to the pending string resource, whatever
 * invitee is passed to bind.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.ReservationInviteeDTO
import com.vc.voco.R

class GuestIconUserViewHolder(val v: View) : RecyclerView.ViewHolder(v) {

    private val guestName: TextView = v.findViewById(R.id.guestName)

    fun bind(item: ReservationInviteeDTO) {
        guestName.text = itemView.resources.getString(R.string.pending)
    }
}
