/*
 * Fills one booking row of a RecyclerView list with the restaurant's name and image, the booking
 * type with party size, and the formatted start date. The views are looked up once when the holder
 * is built, and bind writes over all four of them each time the row is recycled.
 */
package com.vc.voco.features.orders.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.models.Booking
import com.vc.voco.core.utils.SeatedDateTimeUtils
import com.vc.voco.core.utils.SeatedUtils

class UploadReceiptBookingWithoutFooterViewHolder(v: View): RecyclerView.ViewHolder(v) {

    private val textViewRestaurantName: TextView = v.findViewById(R.id.textViewRestaurantName)
    private val imageViewRestaurantImage: ImageView = v.findViewById(R.id.imageViewRestaurant)
    private val textViewTypeAndPerson: TextView = v.findViewById(R.id.textViewTypeAndPerson)
    private val textViewDate: TextView = v.findViewById(R.id.textViewDate)

    fun bind(item: Booking) {
        textViewRestaurantName.text = item.restaurant.name
        // The date is built from startTimeAsIfUTC using a time pattern and a date pattern joined
        // by " at". The three trailing false flags are passed through as they stand.
        textViewDate.text = SeatedDateTimeUtils.getDateAndTimeStringFromDate(item.startTimeAsIfUTC,
                "h:mm a", "EE, MMM d", " at", false, false, false)
        // Two text pieces go in with a parallel list of one integer per piece, so both lists must
        // stay the same length. A partySize of 2 gives the second piece " for 2 People".
        textViewTypeAndPerson.text = SeatedUtils.makeSpannableText(arrayListOf(
                item.typeLabel, " for ${item.partySize} People"), arrayListOf(1, 0), null)
        // The image is reloaded from the restaurant's URL on every bind, so a recycled row does
        // not keep the previous booking's picture.
        imageViewRestaurantImage.loadUrl(item.restaurant.image.url)
    }
}
