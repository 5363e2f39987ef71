/*
 * Shows the detail sheet for a booking whose reward is still pending, on top of
 * DetailBookingMasterBottomSheet. getInstance stores the booking under "booking" in the arguments,
 * setUp hands them to extractData, and initViews leaves all content to updateBookingDetailsUIOld,
 * only hiding the options block's top line afterwards.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.os.Bundle
import com.bribenor.data.dto.Booking
import com.vc.voco.R
import com.vc.voco.core.extensions.gone
import com.vc.voco.databinding.BottomSheetBookingDetailRewardPendingBinding

class DetailRewardPendingBottomSheet : DetailBookingMasterBottomSheet<BottomSheetBookingDetailRewardPendingBinding>() {

    companion object {
        const val TAG = "booking_detail_reward_pending_bottom_sheet"

        fun getInstance(booking: Booking): DetailRewardPendingBottomSheet {
            return DetailRewardPendingBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("booking", booking)
                }
            }
        }
    }

    /**
     * Maps the base class's card, restaurant and options bindings to this layout's included views.
     */
    override val oldBookingCardBinding get() = binding.detailView

    override val viewRestaurantCardBinding get() = binding.viewRestaurant

    override val optionsBinding get() = binding.viewListOptionMenuButton

    override fun initViews(binding: BottomSheetBookingDetailRewardPendingBinding) {
        super.updateBookingDetailsUIOld()
        // Hidden after the shared update, as the reward-earned sheet also does.
        optionsBinding.topLine.gone()
    }

    override fun setUp() {
        extractData(arguments)
    }

    override fun onAppRefresh() {
        this.dismissAllowingStateLoss()
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_booking_detail_reward_pending
    }
}
