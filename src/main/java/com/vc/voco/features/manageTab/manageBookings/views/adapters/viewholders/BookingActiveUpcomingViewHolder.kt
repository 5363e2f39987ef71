/*
 * Builds the header that counts completed bookings still needing a receipt. A count of exactly 1
 * gives the singular wording "Booking That Needs", while 0 or 3 give "Bookings That Need". Only
 * the count segment gets flag 1 in the per-segment list passed to SeatedUtils.makeSpannableText.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.features.manageTab.manageBookings.ActiveUpcoming

class BookingActiveUpcomingViewHolder(
    v: View
) : RecyclerView.ViewHolder(v) {

    private val textViewHeader: TextView = v.findViewById(R.id.textViewHeader)

    fun bind(item: ActiveUpcoming) {
        if (item.count == 1) {
            textViewHeader.text = SeatedUtils.makeSpannableText(
                arrayListOf("You Have ", item.count.toString(), " Completed Booking That Needs a Receipt"),
                arrayListOf(0, 1, 0),
                null
            )
        } else {
            textViewHeader.text = SeatedUtils.makeSpannableText(
                arrayListOf("You Have ", item.count.toString(), " Completed Bookings That Need a Receipt"),
                arrayListOf(0, 1, 0),
                null
            )
        }
    }
}
