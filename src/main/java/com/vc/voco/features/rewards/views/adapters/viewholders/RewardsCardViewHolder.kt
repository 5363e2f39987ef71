/*
 * Fills a card-reward row from a dine-in RecentReceipt. bind acts only on that receipt type with a
 * present reservation, and handleForReservation then hides the optional views and clears the
 * status before choosing what to show from the booking status. A pending reward shows the pending
 * marker and text. An earned reward shows the reward amount and a line naming the card network and
 * last four digits, plus the review date when one is present.
 */
package com.vc.voco.features.rewards.views.adapters.viewholders

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingStatus
import com.bribenor.data.dto.CardTypes
import com.bribenor.data.dto.RecentReceipt
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.Modality

class RewardsCardViewHolder(
        v: View
) : RecyclerView.ViewHolder(v) {

    private val restaurantName: TextView = v.findViewById(R.id.restaurantName)
    private val status: TextView = v.findViewById(R.id.status)
    private val cardReward: TextView = v.findViewById(R.id.cardReward)
    private val pendingApproval: View = v.findViewById(R.id.pendingApproval)

    fun bind(recentReceipt: RecentReceipt) {
        if (recentReceipt.receiptType == Modality.DINE_IN.rawValue)
            recentReceipt.reservation?.let {
                handleForReservation(it)
            }
    }

    private fun handleForReservation(reservation: Booking) {
        // Resetting first matters because holders are reused across rows; without it, a previous
        // pending or earned row's views would carry over into this one.
        cardReward.visibility = View.GONE
        pendingApproval.visibility = View.GONE
        status.text = ""
        restaurantName.text = reservation.restaurant.name
        // Statuses other than these two keep the reset state, so the row shows only the restaurant
        // name.
        when (reservation.status) {
            BookingStatus.rewards_pending -> {
                pendingApproval.visibility = View.VISIBLE
                status.text = itemView.resources.getString(R.string.reward_pending)
            }
            BookingStatus.rewards_earned -> {
                cardReward.visibility = View.VISIBLE
                reservation.card?.let { card ->
                    val networkName =
                        when (card.paymentNetwork) {
                            // Networks other than these three give an empty name in the formatted
                            // text.
                            CardTypes.VISA -> itemView.resources.getString(R.string.visa)
                            CardTypes.MASTERCARD -> itemView.resources.getString(R.string.mc)
                            CardTypes.AMEX -> itemView.resources.getString(R.string.amex)
                            else -> ""
                        }
                    status.text = itemView.resources.getString(
                        R.string.network_card_number_on,
                        networkName,
                        card.lastFourDigits
                    ).let {
                        buildString {
                            append(it)
                            // For example, a reviewedAt that parses to 14 March adds a space and
                            // 03/14 after the card line.
                            reservation.reviewedAt?.let {
                                append(" ")
                                append(SeatedDateTimeUtils.parseServerDate(it)?.let { date ->
                                    SeatedDateTimeUtils.convertDateToString(
                                        date,
                                        "MM/dd",
                                        false,
                                        false,
                                        true
                                    )
                                })
                            }
                        }
                    }
                    // The first dollar sign is literal, so a rewardValue of 5 shows as $5.
                    cardReward.text = "$${reservation.rewardValue}"
                }
            }
            else -> {}
        }
    }
}
