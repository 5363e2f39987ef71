/*
 * Binds an upcoming confirmed booking row. After the inherited binding it shows an invite button
 * and divider unless the booking is a walk-in. It routes invite and detail taps to the row view's
 * own click listener and sends linked-card taps to the option callback as "openLinkedCard". A
 * separate initLinkedCard call fills the linked card view from a card list, or hides its container
 * when there are no cards.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View
import android.widget.Button
import com.bribenor.data.dto.BookingType
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.enums.RewardMethodType
import com.vc.voco.R
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.cardLinking.views.LinkedCardView
import com.vc.voco.features.manageTab.manageBookings.ManageBookingListItem
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpcomingConfirmedBookingViewHolder(private val v: View, onOptionClick: (booking: ManageBookingListItem.BookingItem) -> Unit) : BookingViewHolder(v, onOptionClick), KoinComponent {

    /**
     * Resolved lazily from Koin on first use, so a CommonEventUtility definition must be
     * registered before the first invite tap.
     */
    private val commonEventUtility: CommonEventUtility by inject()
    private val buttonInvite: Button = v.findViewById(R.id.buttonInvite)
    private val dividerView: View = v.findViewById(R.id.inviteAndDetailDivider)
    private val buttonDetail: Button = v.findViewById(R.id.buttonDetail)
    private val linkedCardContainer: View = v.findViewById(R.id.linkedCardContainer)
    private val linkedCard = v.findViewById<LinkedCardView>(R.id.linkedCardView)

    override fun bind(
        booking: ManageBookingListItem.BookingItem,
        position: Int,
        isWalkInV2Active: Boolean,
        onOptionClicked: ((action: String, booking: ManageBookingListItem.BookingItem, isSourceOpeningDeeplink: Boolean) -> Unit),
        isSourceOpeningDeeplink: Boolean
    ) {
        super.bind(booking, position, isWalkInV2Active, onOptionClicked, isSourceOpeningDeeplink)
        // Both branches set visibility, so a recycled holder never keeps the previous booking's
        // invite state.
        if (booking.booking.reservationType != BookingType.walk_in) {
            buttonInvite.visibility = View.VISIBLE
            dividerView.visibility = View.VISIBLE
            buttonInvite.setOnSafeClickListener {
                commonEventUtility.logInviteGuestClickEvent("bookings_tab")
                // callOnClick runs whatever click listener is set on the row view, so an invite
                // tap, after logging, goes where a row tap would.
                v.callOnClick()
            }
        } else {
            buttonInvite.visibility = View.GONE
            dividerView.visibility = View.GONE
        }
        buttonDetail.setOnSafeClickListener {
            v.callOnClick()
        }
        linkedCardContainer.setOnSafeClickListener {
            onOptionClicked("openLinkedCard", booking, isSourceOpeningDeeplink)
        }
    }

    /**
     * An empty cardList hides the container, so the linkedCardContainer tap set in bind cannot
     * fire for that row.
     */
    fun initLinkedCard(
        cardList: List<CardItemResponse>,
        bookingId: Long,
        defaultRewardMethodType: RewardMethodType? = null,
        onOptionClick: () -> Unit,
    ) {
        if (cardList.isNotEmpty()) {
            linkedCardContainer.show()
            linkedCard.initView(
                cardsList = cardList,
                bookingId = bookingId,
                defaultRewardMethodType = defaultRewardMethodType,
                rewardMethodOnClick = { onOptionClick() }
            )
        } else {
            linkedCardContainer.gone()
        }
    }
}
