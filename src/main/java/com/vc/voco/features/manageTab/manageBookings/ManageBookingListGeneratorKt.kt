/*
 * Extension helpers that append rows to the generator's state flow, plus the mapping from status
 * to row type that the generator groups. Each add reads the current Resource, appends to its data
 * (null counts as empty) and writes back a Success, so Loading or Failure becomes Success on the
 * next append.
 */
@file:JvmName("ManageBookingListGeneratorKt")

package com.vc.voco.features.manageTab.manageBookings

import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingStatus
import com.bribenor.data.resource.Resource

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * Appending to Loading(null) gives a Success holding just this list, so appending emptyList turns
 * a null state into an empty Success. update may rerun the lambda if the value changes at the same
 * time, so the lambda must have no side effects.
 */
internal fun MutableStateFlow<Resource<List<ManageBookingListItem>>>.add(list: List<ManageBookingListItem>) {
    this.update { resource ->
        Resource.Success(resource.data?.let { it + list } ?: list)
    }
}

/**
 * Single-row form used for titles, headers and see-more rows, e.g. data [Header] plus item X
 * becomes Success([Header, X]).
 */
internal fun MutableStateFlow<Resource<List<ManageBookingListItem>>>.add(item: ManageBookingListItem) {
    this.update { resource ->
        Resource.Success((resource.data ?: emptyList()) + item)
    }
}

/**
 * Maps each booking to one row type by its status (a cancelled one to none) and keeps the input order.
 */
internal fun getAsManageBookingList(bookings: List<Booking>): List<ManageBookingListItem.BookingItem> {
    val manageBookings: ArrayList<ManageBookingListItem.BookingItem> = arrayListOf()
    bookings.forEach { eachBooking: Booking ->
        when (eachBooking.status) {
            BookingStatus.upcoming_awaited -> {
                manageBookings.add(UpcomingUnconfirmed(eachBooking))
            }

            BookingStatus.upcoming_approved -> {
                manageBookings.add(UpcomingConfirmed(eachBooking))
            }

            BookingStatus.upload_receipt -> {
                manageBookings.add(UploadReceipt(eachBooking))
            }

            BookingStatus.rewards_pending -> {
                manageBookings.add(RewardPending(eachBooking))
            }

            BookingStatus.receipt_not_approved -> {
                manageBookings.add(ReceiptRejected(eachBooking))
            }

            BookingStatus.in_progress -> {
                manageBookings.add(InProgress(eachBooking))
            }

            BookingStatus.reward_missing -> {
                manageBookings.add(RewardMissing(eachBooking))
            }

            BookingStatus.rewards_earned -> {
                manageBookings.add(RewardEarned(eachBooking))
            }

            BookingStatus.rewards_rejected -> {
                manageBookings.add(RewardRejected(eachBooking))
            }

            BookingStatus.cancelled -> {
                // A cancelled booking gets no row.
            }

        }
    }
    return manageBookings
}
