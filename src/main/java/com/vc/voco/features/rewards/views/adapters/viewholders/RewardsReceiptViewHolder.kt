/*
 * Fills an uploaded-receipt row from a RecentReceipt and wires its tap action. bind first clears
 * every optional view, both texts and the row's click listener. Then, for a dine-in receipt with a
 * reservation, it picks a click target by status and passes the booking to handleForReservation
 * for display. Rejected or unapproved bookings send taps to openRejectedBookingReceipt and show an
 * orange status with alert icons. Earned or pending bookings send taps to openBookingReceipt and
 * show the receipt icon plus either the reward amount or a pending marker.
 */
package com.vc.voco.features.rewards.views.adapters.viewholders

import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingStatus
import com.bribenor.data.dto.RecentReceipt
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.Modality
import com.vc.voco.core.extensions.setOnSafeClickListener

class RewardsReceiptViewHolder(
        v: View
) : RecyclerView.ViewHolder(v) {

    private val restaurantName: TextView = v.findViewById(R.id.restaurantName)
    private val status: TextView =
        v.findViewById(R.id.status)
    private val receipt: ImageView = v.findViewById(R.id.receipt)
    private val rejectedReceiptAlert: ImageView = v.findViewById(R.id.rejectedReceiptAlert)
    private val receiptReward: TextView = v.findViewById(R.id.receiptReward)
    private val rejectedReceiptButton: ImageView = v.findViewById(R.id.rejectedReceiptButton)
    private val pendingApproval: TextView = v.findViewById(R.id.pendingApproval)
    private val row: ConstraintLayout = v.findViewById(R.id.row)

    fun bind(
        recentReceipt: RecentReceipt,
        openRejectedBookingReceipt: ((booking: Booking) -> Unit),
        openBookingReceipt: ((booking: Booking) -> Unit)
    ) {
        receipt.visibility = View.GONE
        rejectedReceiptAlert.visibility = View.GONE
        receiptReward.visibility = View.GONE
        rejectedReceiptButton.visibility = View.GONE
        pendingApproval.visibility = View.GONE
        restaurantName.text = ""
        status.text = ""
        // The listener is dropped on every bind so a recycled row never keeps the callback of the
        // booking it showed before; statuses without a branch below stay without a tap action.
        row.setOnClickListener(null)
        // Receipts that are not dine-in, or that have no reservation, end with all optional views
        // hidden and both texts empty.
        if (recentReceipt.receiptType == Modality.DINE_IN.rawValue)
            recentReceipt.reservation?.let { reservation ->
                if (reservation.status == BookingStatus.receipt_not_approved ||
                    reservation.status == BookingStatus.rewards_rejected
                )
                    row?.setOnSafeClickListener {
                        // Each tap starts a fade from full to half opacity on the row before the
                        // callback receives the booking.
                        row.startAnimation(AlphaAnimation(1f, 0.5f))
                        openRejectedBookingReceipt(reservation)
                    }
                else if (reservation.status == BookingStatus.rewards_earned ||
                    reservation.status == BookingStatus.rewards_pending
                )
                    row?.setOnSafeClickListener {
                        row.startAnimation(AlphaAnimation(1f, 0.5f))
                        openBookingReceipt(reservation)
                    }
                handleForReservation(reservation)
            }
    }


    private fun handleForReservation(reservation: Booking) {
        restaurantName.text = reservation.restaurant.name
        when (reservation.status) {
            BookingStatus.rewards_pending -> {
                pendingApproval.visibility = View.VISIBLE
                receipt.visibility = View.VISIBLE
                status.text = itemView.resources.getString(R.string.reward_pending)
            }
            BookingStatus.receipt_not_approved -> {
                rejectedReceiptButton.visibility = View.VISIBLE
                rejectedReceiptAlert.visibility = View.VISIBLE
                // The span runs from 0 to 13, the full length of Action Needed, so the whole
                // status is orange; changing the text needs a matching end index.
                val builder = SpannableString("Action Needed")
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(status.context, R.color.orange)
                    ),
                    0, 13,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                status.text = builder
            }
            BookingStatus.rewards_earned -> {
                status.text = buildString {
                    append(itemView.resources.getString(R.string.approved_on))
                    // When reviewedAt is missing, the text is only the approved-on string;
                    // otherwise a parsed date of 14 March adds a space and 03/14.
                    reservation.reviewedAt?.let {
                        append(" ")
                        append(SeatedDateTimeUtils.parseServerDate(it)?.let { date ->
                            SeatedDateTimeUtils.convertDateToString(date, "MM/dd", false, false, true)
                        })
                    }
                }
                receipt.visibility = View.VISIBLE
                // The first dollar sign is literal, so a rewardValue of 12 displays as $12.
                receiptReward.text = "$${reservation.rewardValue}"
                receiptReward.visibility = View.VISIBLE
            }
            BookingStatus.rewards_rejected -> {
                rejectedReceiptButton.visibility = View.VISIBLE
                rejectedReceiptAlert.visibility = View.VISIBLE
                // 16 is the length of Receipt Rejected, so again the span covers every character.
                val builder = SpannableString("Receipt Rejected")
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(status.context, R.color.orange)
                    ),
                    0, 16,
                    Spannable.SPAN_INCLUSIVE_INCLUSIVE
                )
                status.text = builder
            }
            else -> {}
        }
    }
}
