/*
 * Binds a booking row whose reward was rejected. It hides the option icon and shows flagName, or
 * clears it. Both the optional section and the Learn More text send
 * openDetailReasonScreenHardRejection with the bound booking.
 */
package com.vc.voco.features.bookings.views.adapters.viewholders

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking

/**
 * The views are looked up in default constructor arguments, so a caller may pass its own views
 * instead of the ones found in v.
 */
class RewardRejectedBookingViewHolder(
    private val v: View,
    onOptionClick: (Booking) -> Unit,
    private val rewardRejectedSection: ConstraintLayout? =
        v.findViewById(R.id.rewardRejectedAllSection),
    private val missingInformation: TextView =
        v.findViewById(R.id.missingInformation),
    private val LearnMore: TextView =
        v.findViewById(R.id.LearnMore),

    ) : BookingViewHolder(v, onOptionClick) {

    override fun bind(
        item: Booking, position: Int, isWalkInV2Active: Boolean,
        onOptionClicked: (option: String, booking: Booking) -> Unit
    ) {
        super.bind(item, position, isWalkInV2Active, onOptionClicked)
        imageViewOption.visibility = View.INVISIBLE

        if (!item.flagName.isNullOrEmpty()) {
            missingInformation.text = item.flagName
        } else {
            // Clearing the text keeps a recycled row from showing a previous booking's flag.
            missingInformation.text = ""
        }

        rewardRejectedSection?.setOnSafeClickListener {
            onOptionClicked("openDetailReasonScreenHardRejection", item)
        }

        LearnMore.setOnSafeClickListener {
            onOptionClicked("openDetailReasonScreenHardRejection", item)
        }
    }
}
