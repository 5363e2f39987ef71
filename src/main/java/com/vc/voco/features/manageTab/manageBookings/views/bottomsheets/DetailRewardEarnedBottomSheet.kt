/*
 * Shows the detail sheet for a booking whose reward has been earned, on top of
 * DetailBookingMasterBottomSheet. getInstance packs the booking into the arguments under
 * "booking", setUp hands those arguments to extractData, and initViews fills the shared card
 * through updateBookingDetailsUIOld before writing the reward line. For seated_api_partner
 * bookings the card's type and date lines are then overwritten, while other types keep what the
 * shared update wrote.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.graphics.Typeface
import android.os.Bundle
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingType
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.extensions.gone
import com.vc.voco.databinding.BottomSheetBookingDetailRewardEarnedBinding

class DetailRewardEarnedBottomSheet : DetailBookingMasterBottomSheet<BottomSheetBookingDetailRewardEarnedBinding>() {

    companion object {
        const val TAG = "booking_detail_reward_pending_bottom_sheet"

        fun getInstance(booking: Booking): DetailRewardEarnedBottomSheet {
            return DetailRewardEarnedBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("booking", booking)
                }
            }
        }
    }

    /**
     * Points the base class at this layout's included card, restaurant and options views, so its
     * shared logic fills this sheet.
     */
    override val oldBookingCardBinding get() = binding.detailView

    override val viewRestaurantCardBinding get() = binding.viewRestaurant

    override val optionsBinding get() = binding.viewListOptionMenuButton

    override fun initViews(binding: BottomSheetBookingDetailRewardEarnedBinding) {
        super.updateBookingDetailsUIOld()

        // The reward value from the view model fills the format argument of credit_Reward.
        binding.textViewReward.text = resources.getString(R.string.credit_Reward, bookingDetailViewModel.rewardValue)

        optionsBinding.topLine.gone()
        oldBookingCardBinding.view.gone()

        // A null booking, or any type but seated_api_partner, falls to else and leaves the card as
        // the shared update left it.
        when (bookingDetailViewModel.booking?.reservationType) {
            BookingType.seated_api_partner -> {
                setupNoBookingRewardUI()
            }
            else -> Unit
        }
    }


    // Partner bookings show the card-linked meal label and the booking date instead of the usual card details
    private fun setupNoBookingRewardUI() {
        val oldBookingCard = oldBookingCardBinding
        oldBookingCard.textViewTypeAndPerson.apply {
            setTypeface(null, Typeface.BOLD)
            text = resources.getString(R.string.card_linked_meal_bold)
        }

        bookingDetailViewModel.booking?.let { booking ->
            oldBookingCard.textViewDate.text = SeatedDateTimeUtils.getDateStringFromDate(booking.startTimeAsIfUTC, "EE, MMM d", false, false)
        }
    }

    override fun setUp() {
        extractData(arguments)
    }

    override fun onAppRefresh() {
        this.dismissAllowingStateLoss()
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_booking_detail_reward_earned
    }
}
