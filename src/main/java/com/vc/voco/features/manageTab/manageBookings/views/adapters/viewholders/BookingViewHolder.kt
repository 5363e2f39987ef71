/*
 * Fills a booking card from booking.booking: restaurant name and image, a date line, the booking
 * type with party size, an optional reward badge, and an option icon that hands the whole list
 * item to onOptionClick. The class is open and most of its views are protected, so subclasses can
 * override bind and reuse them.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.BookingType
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.features.manageTab.manageBookings.ManageBookingListItem

open class BookingViewHolder(
    v: View,
    val onOptionClick: (item: ManageBookingListItem.BookingItem) -> Unit
) : RecyclerView.ViewHolder(v) {

    protected val textViewRestaurantName: TextView = v.findViewById(R.id.textViewRestaurantName)
    private val imageViewRestaurantImage: ImageView = v.findViewById(R.id.imageViewRestaurant)
    protected val imageViewOption: ImageView = v.findViewById(R.id.imageViewOption)
    protected val textViewTypeAndPerson: TextView = v.findViewById(R.id.textViewTypeAndPerson)
    protected val textViewDate: TextView = v.findViewById(R.id.textViewDate)
    protected val textViewRewardPercentage: TextView = v.findViewById(R.id.textViewRewardPercentage)

    open fun bind(
        booking: ManageBookingListItem.BookingItem,
        position: Int,
        isWalkInV2Active: Boolean,
        onOptionClicked: (
            buttonName: String,
            booking: ManageBookingListItem.BookingItem,
            isSourceOpeningDeeplink: Boolean
        ) -> Unit,
        isSourceOpeningDeeplink: Boolean
    ) {
        with(booking.booking) {
            textViewRestaurantName.text = restaurant.name
            // This is the default date text, made from the start time with date and time formats
            // joined by " at". The walk-in branch below may replace it.
            textViewDate.text = SeatedDateTimeUtils.getDateAndTimeStringFromDate(
                time = startTimeAsIfUTC,
                timeFormat = "h:mm a",
                dateFormat = "EE, MMM d",
                separator = " at",
                convertToCity = false,
                convertToPhone = false,
                isUTC = false
            )
            // A walk-in booking with the V2 flag on and a non-null walkInRange shows only the date
            // followed by ", " and the range. In every other case the date-and-time text from
            // above stays.
            if (reservationType == BookingType.walk_in && isWalkInV2Active) {
                walkInRange?.let {
                    textViewDate.text = "${
                        SeatedDateTimeUtils.convertDateString(
                            dateParsed = SeatedDateTimeUtils.parseServerDate(
                                startTimeAsIfUTC,
                                isUTC = false
                            ),
                            format = "EE, MMM d",
                            convertToCity = false,
                            convertToPhone = false
                        )
                    }, $it"
                }
            }
            // A party size of 1 gives "for 1 Person" and 4 gives "for 4 People". Each segment gets
            // its own entry in the flag list, and only typeLabel has flag 1.
            val people: String = if (partySize.toInt() == 1) " Person" else " People"
            textViewTypeAndPerson.text = SeatedUtils.makeSpannableText(
                arrayListOf(
                    typeLabel, " for $partySize$people"
                ),
                arrayListOf(1, 0),
                null
            )
            // Visibility is set in both branches because recycled holders keep the state of their
            // last bind. Zero or a negative percentage hides the badge with GONE, so it takes no
            // space. A value of 10 renders "10%", a line break and then "REWARD", with the number
            // scaled 1.3 and the label 0.5.
            if (percentageBack > 0) {
                textViewRewardPercentage.visibility = View.VISIBLE
                textViewRewardPercentage.text = SeatedUtils.makeSpannableText(
                    arrayListOf(
                        percentageBack.toString(), "%", "\n", "REWARD"
                    ),
                    arrayListOf(1, 1, 1, 1),
                    arrayListOf(1.3f, 1f, 1f, 0.5f)
                )
            } else {
                textViewRewardPercentage.visibility = View.GONE
            }
            imageViewRestaurantImage.loadUrl(restaurant.image.url)
            imageViewOption.setOnSafeClickListener {
                // The tapped icon fades from full to half opacity before the booking list item is
                // passed to onOptionClick.
                it.startAnimation(AlphaAnimation(1.0f, 0.5f))
                onOptionClick(booking)
            }
        }
    }
}
