/*
 * Binds one booking row: the restaurant name and image, the date line, the booking type with party
 * size, and an optional reward badge. The option icon calls the onOptionClick given at
 * construction with the bound booking. The date, name, option and reward views are protected and
 * bind is open, so subclasses can reuse or replace this binding.
 */
package com.vc.voco.features.bookings.views.adapters.viewholders

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.BookingType
import com.vc.voco.core.utils.SeatedDateTimeUtils
import com.vc.voco.core.utils.SeatedUtils

@SuppressLint("SetTextI18n")
open class BookingViewHolder(
        v: View,
        val onOptionClick: (Booking) -> Unit
) : RecyclerView.ViewHolder(v) {

    protected val textViewRestaurantName: TextView = v.findViewById(R.id.textViewRestaurantName)
    private val imageViewRestaurantImage: ImageView = v.findViewById(R.id.imageViewRestaurant)
    protected val imageViewOption: ImageView = v.findViewById(R.id.imageViewOption)
    private val textViewTypeAndPerson: TextView = v.findViewById(R.id.textViewTypeAndPerson)
    protected val textViewDate: TextView = v.findViewById(R.id.textViewDate)
    protected val textViewRewardPercentage: TextView = v.findViewById(R.id.textViewRewardPercentage)


    @SuppressLint("NewApi")
    open fun bind(
            item: Booking,
            position: Int,
            isWalkInV2Active: Boolean,
            onOptionClicked: (String, Booking) -> Unit
    ) = with(item) {
        textViewRestaurantName.text = restaurant.name
        // This default date line from startTimeAsIfUTC is overwritten below for walk-in bookings
        // when the walk-in V2 flag is on.
        textViewDate.text = SeatedDateTimeUtils.getDateAndTimeStringFromDate(
            startTimeAsIfUTC,
            "h:mm a",
            "EE, MMM d",
            " at",
            false,
            false,
            false
        )
        
        // Check for Walk-In V2.
        if (isWalkInV2Active
            && reservationType == BookingType.walk_in
            && item.walkInRange != null) {
            // The day part uses the start time parsed as non-UTC, followed by ", " and the
            // walkInRange text as given.
            val walkInRangeStartDate = SeatedDateTimeUtils.parseServerDate(item.startTimeAsIfUTC, isUTC = false)

            textViewDate.text = SeatedDateTimeUtils.convertDateString(
                date = walkInRangeStartDate,
                format = "EE, MMM d",
                convertToCity = false,
                convertToPhone = false
            ) + ", " + item.walkInRange
        }
        // Only a party size of exactly 1 gives "Person"; a size of 4 shows typeLabel in bold, then
        // " for 4 People".
        val needS = if (partySize.toInt() == 1) "Person" else "People"
        textViewTypeAndPerson.text = SeatedUtils.makeSpannableText(
                arrayListOf(typeLabel, " for ${partySize} ${needS}"),
                arrayListOf(Typeface.BOLD, Typeface.NORMAL),
                null)

        // The badge shows only when percentageBack is above 0; both branches set visibility
        // because a recycled row may carry the previous booking's state.
        if (percentageBack > 0) {
            textViewRewardPercentage.visibility = View.VISIBLE
            // The pieces are the number, "%", a line break and "REWARD", all bold, with the third
            // list pairing 1.3, 1, 1 and 0.5 with them in order.
            textViewRewardPercentage.text = SeatedUtils.makeSpannableText(
                    arrayListOf("${percentageBack}", "%", "\n", "REWARD"),
                    arrayListOf(Typeface.BOLD, Typeface.BOLD, Typeface.BOLD, Typeface.BOLD),
                    arrayListOf(1.3f, 1f, 1f, 0.5f)
            )
        } else textViewRewardPercentage.visibility = View.GONE

        imageViewRestaurantImage.loadUrl(url = restaurant.image.url)
        imageViewOption.setOnSafeClickListener {
            onOptionClick(item)
        }
    }
}
