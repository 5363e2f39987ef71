/*
 * Fills the active and upcoming bookings header with a sentence counting completed bookings that
 * need a receipt, with the count in bold and the rest in normal type.
 */
package com.vc.voco.features.bookings.views.adapters.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.features.bookings.views.adapters.BookingActiveUpcomingHeaderCell

class BookingActiveUpcomingViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val textViewHeader: TextView = v.findViewById(R.id.textViewHeader)

    fun bind(item: BookingActiveUpcomingHeaderCell, position: Int) {
        // Only a count of exactly 1 takes the singular wording; 0 or 3 gives, for example, "You
        // Have 3 Completed Bookings That Need a Receipt".
        if (item.count == 1) {
            // The three text pieces pair by index with the three typefaces, so only the number is
            // bold.
            textViewHeader.text = SeatedUtils.makeSpannableText(
                    arrayListOf("You Have ", item.count.toString(), " Completed Booking That Needs a Receipt"),
                    arrayListOf(Typeface.NORMAL, Typeface.BOLD, Typeface.NORMAL),
                    null
            )
        } else {
            textViewHeader.text = SeatedUtils.makeSpannableText(
                    arrayListOf("You Have ", item.count.toString(), " Completed Bookings That Need a Receipt"),
                    arrayListOf(Typeface.NORMAL, Typeface.BOLD, Typeface.NORMAL),
                    null
            )
        }
    }
}
