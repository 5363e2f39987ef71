/*
 * Handles a tap on a restaurant card's add-to-shareable icon. It runs the heart animation with the
 * host sheet's lifecycleScope and gives it a block that opens the add-to-shareable sheet through
 * the host sheet. That sheet's callback then opens the shareable list detail sheet, so both sheets
 * are opened by the same host in turn.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingStatus
import com.vc.voco.core.extensions.setupHeartAnimation
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.DetailRestaurantCardBinding
import com.vc.voco.features.myaccount.views.bottomsheets.ShareableListDetailBottomSheet
import com.vc.voco.features.search.views.bottomsheets.AddToShareableBottomSheet

internal class AddToShareableClickListener(
    private val binding: DetailRestaurantCardBinding,
    private val sheet: DetailBookingMasterBottomSheet<*>,
    private val booking: Booking
) : (View) -> Unit {
    override fun invoke(it: View) {
        binding.imageViewAddToShareable.setupHeartAnimation(
            sheet.lifecycleScope,
            binding.imageViewAddToShareableAnimation
        ) {
            // The source screen reported for the shareable list depends on the booking status
            this.sheet.openBottomSheet(
                AddToShareableBottomSheet.getInstance(
                    booking.restaurant, when (booking.status) {
                        // Upcoming bookings, whether awaited or approved, and bookings whose
                        // receipt was not approved all report the confirmation screen; for
                        // example, upcoming_approved gives resConfirmationScreen.
                        BookingStatus.upcoming_awaited, BookingStatus.upcoming_approved, BookingStatus.receipt_not_approved -> CommonEventConstants.ShareableListSource.resConfirmationScreen
                        BookingStatus.rewards_pending -> CommonEventConstants.ShareableListSource.rewardPendingScreen
                        // Earned and rejected rewards share the past bookings screen, and any
                        // status not matched by these branches falls through to
                        // receiptUploadScreen.
                        BookingStatus.rewards_earned, BookingStatus.rewards_rejected -> CommonEventConstants.ShareableListSource.pastBookingsScreen
                        else -> CommonEventConstants.ShareableListSource.receiptUploadScreen
                    }
                ) {
                    // Takes the value the add-to-shareable sheet passes to its callback and opens
                    // the detail sheet for it, tagged by class simple name like the first sheet.
                    this.sheet.openBottomSheet(
                        ShareableListDetailBottomSheet.getInstance(it),
                        ShareableListDetailBottomSheet::class.java.simpleName
                    )
                }, AddToShareableBottomSheet::class.java.simpleName
            )
        }
    }
}
