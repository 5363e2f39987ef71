/*
 * Binds a header row by copying the cell's headerText into its single TextView; the position
 * argument plays no part.
 */
package com.vc.voco.features.bookings.views.adapters.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.features.bookings.views.adapters.BookingHeaderCell

class BookingHeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val textViewHeader: TextView = v.findViewById(R.id.textViewHeader)

    fun bind(item: BookingHeaderCell, position: Int) {
        textViewHeader.text = item.headerText
    }
}
