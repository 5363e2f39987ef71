/*
 * Binds a booking row that earned a reward. After the base binding, it hides the inherited
 * reward-percentage text. It then uses flagName to choose between two exclusive blocks: a
 * non-empty flag shows rewardEarnedSection with that text and hides the searchRestaurant row, and
 * otherwise the reverse. A positive rewardValue fills two text views with the same formatted
 * amount. Taps are routed through onOptionClicked with string keys.
 */
package com.vc.voco.features.bookings.views.adapters.viewholders

import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking

class RewardEarnedBookingViewHolder(
    private val v: View,
    onOptionClick: (Booking) -> Unit
) : BookingViewHolder(v, onOptionClick) {

    private val textViewReward: TextView = v.findViewById(R.id.textViewReward)
    private val textViewRewards: TextView = v.findViewById(R.id.textViewRewards)
    private val buttonBookAgain: Button = v.findViewById(R.id.buttonBookAgain)
    private val missingInformation: TextView = v.findViewById(R.id.missingInformation)
    private val rewardEarnedAllSection: ConstraintLayout =
        v.findViewById(R.id.rewardEarnedAllSection)
    private val rewardEarnedSection: ConstraintLayout =
        v.findViewById(R.id.rewardEarnedSection)
    private val searchRestaurant: ConstraintLayout =
        v.findViewById(R.id.searchRestaurant_row)

    override fun bind(
        item: Booking, position: Int, isWalkInV2Active: Boolean,
        onOptionClicked: (option: String, booking: Booking) -> Unit
    ) {
        super.bind(item, position, isWalkInV2Active, onOptionClicked)
        textViewRewardPercentage.visibility = View.GONE
        // The else branch does not reset missingInformation's text, so a recycled holder keeps the
        // previous flagName there.
        if (!item.flagName.isNullOrEmpty()) {
            missingInformation.text = item.flagName
            rewardEarnedSection.visibility = View.VISIBLE
            searchRestaurant.visibility = View.GONE
        } else {
            rewardEarnedSection.visibility = View.GONE
            searchRestaurant.visibility = View.VISIBLE
        }


        // A zero or negative rewardValue hides both amount views. For example, a rewardValue of 50
        // formats both views through my_balance_amount with 50 as its argument.
        if (item.rewardValue > 0L) {
            textViewReward.text =
                itemView.resources.getString(R.string.my_balance_amount, item.rewardValue)
            textViewReward.visibility = View.VISIBLE
            textViewRewards.text =
                itemView.resources.getString(R.string.my_balance_amount, item.rewardValue)
            textViewRewards.visibility = View.VISIBLE
        } else {
            textViewReward.visibility = View.GONE
            textViewRewards.visibility = View.GONE
        }

        // Tapping the earned section sends the free-pass detail key, and the book-again button
        // sends bookAgainCell.
        rewardEarnedSection.setOnSafeClickListener {
            onOptionClicked("openDetailReasonScreenFreePass", item)
        }

        buttonBookAgain.setOnSafeClickListener {
            onOptionClicked("bookAgainCell", item)
        }

    }
}
