/*
 * Binds an in-progress booking row on top of the shared booking binding and adds a linked-card
 * area to it. bind runs the base bind, then makes taps on the card container report
 * "openLinkedCard" through the option callback. initLinkedCard is a separate public method; it
 * fills the container from a card list, or hides it.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View
import com.bribenor.data.dto.CardItemResponse
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.cardLinking.views.LinkedCardView
import com.vc.voco.features.manageTab.manageBookings.ManageBookingListItem

class InProgressBookingViewHolder(v: View, onOptionClick: (ManageBookingListItem.BookingItem) -> Unit) :
    BookingViewHolder(v, onOptionClick) {

    private val container = v.findViewById<View>(R.id.linkedCardContainer)
    private val linkedCard = v.findViewById<LinkedCardView>(R.id.linkedCardView)

    private var isSourceOpeningDeeplink: Boolean? = null

    override fun bind(
        booking: ManageBookingListItem.BookingItem,
        position: Int,
        isWalkInV2Active: Boolean,
        onOptionClicked: (String, ManageBookingListItem.BookingItem, Boolean) -> Unit,
        isSourceOpeningDeeplink: Boolean,
    ) {
        super.bind(booking, position, isWalkInV2Active, onOptionClicked, isSourceOpeningDeeplink)
        this.isSourceOpeningDeeplink = isSourceOpeningDeeplink
        // The listener is attached again on every bind, so a recycled holder reports the booking
        // it shows now, not an earlier one.
        container.setOnSafeClickListener { onOptionClicked("openLinkedCard", booking, isSourceOpeningDeeplink) }
    }

    fun initLinkedCard(cardList: List<CardItemResponse>) {
        // An empty list sets the container to GONE, so a reused row does not keep showing a card
        // from an earlier booking; bind never changes this visibility.
        if (cardList.isNotEmpty()) {
            container.visibility = View.VISIBLE
            linkedCard.initView(cardList)
        } else {
            container.visibility = View.GONE
        }
    }
}
