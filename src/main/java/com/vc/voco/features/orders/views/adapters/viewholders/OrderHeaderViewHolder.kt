/*
 * Shows a header row in the orders list. bind copies the cell's headerText into the holder's
 * single text view.
 */
package com.vc.voco.features.orders.views.adapters.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.features.orders.views.adapters.OrderHeaderCell

class OrderHeaderViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val textViewHeader: TextView = v.findViewById(R.id.textViewHeader)

    /**
     * The position argument is not read.
     */
    fun bind(item: OrderHeaderCell, position: Int) {
        textViewHeader.text = item.headerText
    }
}
