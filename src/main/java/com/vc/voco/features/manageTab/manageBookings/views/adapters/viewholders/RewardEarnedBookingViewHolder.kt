/*
 * Binds a booking row for which a reward was earned and adapts the shared booking layout to each
 * booking. It first restores the original type-and-person typeface, then runs the base bind and
 * hides the reward percentage. Next it picks either the flag section or the search row, and shows
 * the reward amount when it is positive. Last, it branches on reservation type: seated API partner
 * rows get bold meal text and a short date, and other rows get the book-again and detail actions.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.graphics.Typeface
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bribenor.data.dto.BookingType
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.features.manageTab.manageBookings.ManageBookingListItem

class RewardEarnedBookingViewHolder(v: View, onOptionClick: (ManageBookingListItem.BookingItem) -> Unit) :
    BookingViewHolder(v, onOptionClick) {

    private val textViewReward: TextView = v.findViewById(R.id.textViewReward)
    private val textViewRewards: TextView = v.findViewById(R.id.textViewRewards)
    private val buttonBookAgain: Button = v.findViewById(R.id.buttonBookAgain)
    private val missingInformation: TextView = v.findViewById(R.id.missingInformation)
    private val rewardEarnedSection: ConstraintLayout = v.findViewById(R.id.rewardEarnedSection)
    private val searchRestaurant: ConstraintLayout = v.findViewById(R.id.searchRestaurant_row)
    /**
     * This is read at construction, before any bind, so it holds the layout's own typeface.
     */
    private val defaultTypeAndPersonTypeface: Typeface? = textViewTypeAndPerson.typeface

    override fun bind(
        booking: ManageBookingListItem.BookingItem,
        position: Int,
        isWalkInV2Active: Boolean,
        onOptionClicked: (String, ManageBookingListItem.BookingItem, Boolean) -> Unit,
        isSourceOpeningDeeplink: Boolean,
    ) {
        // This must come before the rest of bind: a recycled holder may still carry the BOLD face
        // that a seated partner booking set, and other bookings would then stay bold.
        textViewTypeAndPerson.typeface = defaultTypeAndPersonTypeface
        super.bind(booking, position, isWalkInV2Active, onOptionClicked, isSourceOpeningDeeplink)
        textViewRewardPercentage.gone()

        val flagName = booking.booking.flagName
        // Example: a flagName of "X" shows the section with text "X" and hides the search row; a
        // null or empty flagName does the opposite.
        if (!flagName.isNullOrEmpty()) {
            missingInformation.text = booking.booking.flagName
            rewardEarnedSection.show()
            searchRestaurant.gone()
        } else {
            rewardEarnedSection.gone()
            searchRestaurant.show()
        }

        // Example: rewardValue 0 hides textViewReward; a positive value fills both reward views
        // with the same formatted amount.
        if (booking.booking.rewardValue > 0) {
            textViewReward.text = itemView.resources.getString(R.string.my_balance_amount, booking.booking.rewardValue)
            textViewReward.show()

            textViewRewards.text = itemView.resources.getString(R.string.my_balance_amount, booking.booking.rewardValue)
            textViewRewards.show()
        } else {
            textViewReward.gone()
        }

        // This runs after the flag check, so for this type the reward section stays hidden even
        // when flagName is set.
        if (booking.booking.reservationType == BookingType.seated_api_partner) {
            buttonBookAgain.gone()
            rewardEarnedSection.gone()
            textViewTypeAndPerson.setTypeface(null, Typeface.BOLD)
            textViewTypeAndPerson.text = itemView.resources.getString(R.string.card_linked_meal_bold)
            // This replaces the date text set by the base bind with the start time in the "EE, MMM
            // d" pattern, a short weekday, month and day.
            textViewDate.text = SeatedDateTimeUtils.getDateStringFromDate(
                booking.booking.startTimeAsIfUTC,
                "EE, MMM d",
                false,
                false,
            )
        } else {
            buttonBookAgain.show()
            // In this branch, taps on the reward section open the free-pass detail screen and the
            // button sends "bookAgainCell".
            rewardEarnedSection.setOnSafeClickListener {
                onOptionClicked("openDetailReasonScreenFreePass", booking, isSourceOpeningDeeplink)
            }
            buttonBookAgain.setOnSafeClickListener {
                onOptionClicked("bookAgainCell", booking, isSourceOpeningDeeplink)
            }
        }
    }
}
