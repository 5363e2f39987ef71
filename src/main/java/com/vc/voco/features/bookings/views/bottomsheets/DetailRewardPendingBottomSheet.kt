/*
 * Shows the details of a booking whose reward is still pending, using only what
 * DetailBookingBottomSheet provides. The booking is read from arguments in setUp, then bound and
 * displayed in initViews, and no listeners are attached.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.os.Bundle
import android.view.View
import com.vc.voco.R
import com.vc.voco.core.models.Booking

class DetailRewardPendingBottomSheet : DetailBookingBottomSheet() {

    companion object {
        fun getInstance(booking: Booking): DetailRewardPendingBottomSheet {
            val bundle = Bundle()
            // Stored under BOOKING so that extractData can read it back in setUp.
            bundle.putSerializable(BOOKING, booking)
            val fragment = DetailRewardPendingBottomSheet()
            fragment.arguments = bundle
            return fragment
        }
        const val TAG = "booking_detail_reward_pending_bottom_sheet"
    }

    override fun getLayout(): Int =
        R.layout.bottom_sheet_booking_detail_reward_pending

    override fun setUp(view: View) {
        super.extractData(arguments)
    }

    override fun initViews(view: View) {
        super.setView(view)
        super.updateUI()

        // Hides topLine after the base class has filled the views.
        view.findViewById<View>(R.id.topLine).visibility = View.GONE
    }

    override fun setListeners(view: View) {

    }

    /**
     * Dismisses on refresh rather than reloading the booking.
     */
    override fun onAppRefresh() {
        dismissAllowingStateLoss()
    }
}
