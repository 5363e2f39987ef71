/*
 * Shows a Header item's title in the row's textViewHeader.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.features.manageTab.manageBookings.Header

class BookingHeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val textViewHeader: TextView = v.findViewById(R.id.textViewHeader)

    fun bind(item: Header) {
        textViewHeader.text = item.title
    }
}
