/*
 * Shows an upcoming unconfirmed booking row that adds a linked-card area below the layout shared
 * through BookingViewHolder. bind runs the base binding first, then sends container taps through
 * the same onOptionClicked callback as the other booking options, using the "openLinkedCard" key.
 * initLinkedCard is a separate call that shows or hides the card area and its separator together,
 * based on whether any cards exist. Only this method changes that visibility, so a recycled row
 * keeps whatever state the last initLinkedCard call left.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View

import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.enums.RewardMethodType
import com.vc.voco.R
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.features.cardLinking.views.LinkedCardView
import com.vc.voco.features.manageTab.manageBookings.ManageBookingListItem

class UpcomingUnConfirmedBookingViewHolder(
    v: View,
    onOptionClick: (ManageBookingListItem.BookingItem) -> Unit,
) : BookingViewHolder(v, onOptionClick) {

    private val separator: View = v.findViewById(R.id.viewCardSeparator)
    private val linkedCardContainer: View = v.findViewById(R.id.linkedCardContainer)
    private val linkedCard = v.findViewById<LinkedCardView>(R.id.linkedCardView)

    override fun bind(
        booking: ManageBookingListItem.BookingItem,
        position: Int,
        isWalkInV2Active: Boolean,
        onOptionClicked: (String, ManageBookingListItem.BookingItem, Boolean) -> Unit,
        isSourceOpeningDeeplink: Boolean
    ) {
        super.bind(booking, position, isWalkInV2Active, onOptionClicked, isSourceOpeningDeeplink)
        // The listener is set again on every bind, so a recycled holder reports the booking it
        // shows now, not an earlier one.
        linkedCardContainer.setOnSafeClickListener {
            onOptionClicked("openLinkedCard", booking, isSourceOpeningDeeplink)
        }
    }

    /**
     * The three arguments are passed straight to LinkedCardView.initView, and onOptionClick runs
     * from that view's own callback, apart from the bind-time container listener.
     */
    fun initLinkedCard(
        cardList: List<CardItemResponse>,
        defaultRewardMethodType: RewardMethodType? = null,
        onOptionClick: () -> Unit,
        bookingId: Long
    ) {
        if (cardList.isNotEmpty()) {
            linkedCardContainer.show()
            separator.show()

            linkedCard.initView(
                cardsList = cardList,
                bookingId = bookingId,
                defaultRewardMethodType = defaultRewardMethodType,
            ) {
                onOptionClick()
            }
        } else {
            // An empty list hides the container and the separator together, so no divider is left
            // above an empty area.
            linkedCardContainer.gone()
            separator.gone()
        }
    }
}
