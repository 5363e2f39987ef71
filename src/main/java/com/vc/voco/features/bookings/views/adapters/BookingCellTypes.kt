/*
 * Pairs each kind of booking list row with a layout resource and a view type number from 101 to
 * 110. An adapter can return the number from getItemViewType and inflate the matching layout in
 * onCreateViewHolder.
 */
package com.vc.voco.features.bookings.views.adapters

import androidx.annotation.LayoutRes

import com.vc.voco.R

object BookingCellTypes {

    /**
     * Each type number must stay unique among the types an adapter returns, because RecyclerView
     * reuses view holders by that number. If two row kinds shared one, a holder inflated for one
     * layout could be bound to the other kind's data.
     */
    @LayoutRes
    const val HEADER_BOOKING_ITEM_TYPE_LAYOUT = R.layout.booking_list_header_view
    const val HEADER_BOOKING_ITEM_TYPE = 101

    @LayoutRes
    const val HEADER_BOOKING_ACTIVE_UPCOMING_TYPE_LAYOUT = R.layout.booking_list_header_active_upcoming_view
    const val HEADER_BOOKING_ACTIVE_UPCOMING_TYPE = 102

    @LayoutRes
    const val SEE_MORE_BOOKING_ITEM_TYPE_LAYOUT = R.layout.booking_list_see_more_view
    const val SEE_MORE_BOOKING_ITEM_TYPE = 103

    @LayoutRes
    const val REWARD_EARNED_ITEM_TYPE_LAYOUT = R.layout.item_reward_earned_booking_view
    const val REWARD_EARNED_ITEM_TYPE = 104

    @LayoutRes
    const val REWARD_REJECTED_ITEM_TYPE_LAYOUT = R.layout.item_reward_rejected_booking_view
    const val REWARD_REJECTED_ITEM_TYPE = 105

    @LayoutRes
    const val UPCOMING_CONFIRMED_BOOKING_ITEM_TYPE_LAYOUT = R.layout.item_upcoming_confirmed_booking_view
    const val UPCOMING_CONFIRMED_BOOKING_ITEM_TYPE = 106

    @LayoutRes
    const val UPCOMING_UNCONFIRMED_BOOKING_ITEM_TYPE_LAYOUT = R.layout.item_upcoming_unconfirmed_booking_view
    const val UPCOMING_UNCONFIRMED_BOOKING_ITEM_TYPE = 107

    @LayoutRes
    const val UPLOAD_RECEIPT_ITEM_TYPE_LAYOUT = R.layout.item_upload_receipt_booking_view
    const val UPLOAD_RECEIPT_ITEM_TYPE = 108

    @LayoutRes
    const val REWARD_PENDING_ITEM_TYPE_LAYOUT = R.layout.item_reward_pending_booking_view
    const val REWARD_PENDING_ITEM_TYPE = 109

    @LayoutRes
    const val RECEIPT_REJECTED_ITEM_TYPE_LAYOUT = R.layout.item_receipt_rejected_booking_view
    const val RECEIPT_REJECTED_ITEM_TYPE = 110
}
