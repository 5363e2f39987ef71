/*
 * Shows a booking summary of restaurant name, image, date and party size. It extends
 * RecyclerView.ViewHolder directly rather than BookingViewHolder, so no option or click callbacks
 * are wired. bind reads everything from a Booking in one pass and keeps no state between calls.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bribenor.data.dto.Booking
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.utils.SeatedUtils

class UploadReceiptBookingWithoutFooterViewHolder (v: View) : RecyclerView.ViewHolder(v) {

    private val textViewRestaurantName :  TextView = v.findViewById(R.id.textViewRestaurantName)
    private val imageViewRestaurantImage : ImageView = v.findViewById(R.id.imageViewRestaurant)
    private val textViewTypeAndPerson : TextView = v.findViewById(R.id.textViewTypeAndPerson)
    private val textViewDate : TextView = v.findViewById(R.id.textViewDate)

    fun bind(item: Booking) {
        textViewRestaurantName.text = item.restaurant.name
        // Formats the start time with the "h:mm a" and "EE, MMM d" patterns and the " at" joiner;
        // the three false flags are passed through to the utility as they are.
        textViewDate.text = SeatedDateTimeUtils.getDateAndTimeStringFromDate(
            item.startTimeAsIfUTC,
            "h:mm a",
            "EE, MMM d",
            " at",
            false,
            false,
            false
        )
        // Text segments are paired by position with the flags 1 and 0: 1 for the type label and 0
        // for the party-size suffix, e.g. "Dinner" + " for 2 People".
        textViewTypeAndPerson.text = SeatedUtils.makeSpannableText(
            arrayListOf(item.typeLabel, " for ${item.partySize} People"),
            arrayListOf(1, 0), null)
        imageViewRestaurantImage.loadUrl(item.restaurant.image.url)
    }
}
