/*
 * Shows the details of a booking whose reward was earned. It follows the same extract, bind and
 * fill steps as the other detail sheets, then writes the reward amount into its own text view. No
 * click listeners are set.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.vc.voco.R
import com.vc.voco.core.models.Booking

class DetailRewardEarnedBottomSheet : DetailBookingBottomSheet() {

    companion object {
        fun getInstance(booking: Booking): DetailRewardEarnedBottomSheet {
            val bundle = Bundle()
            bundle.putSerializable(BOOKING, booking)
            val fragment = DetailRewardEarnedBottomSheet()
            fragment.arguments = bundle
            return fragment
        }
        const val TAG = "booking_detail_reward_pending_bottom_sheet"
    }

    override fun getLayout(): Int =
        R.layout.bottom_sheet_booking_detail_reward_earned

    override fun setUp(view: View) {
        // Reads the booking from the arguments bundle filled by getInstance.
        super.extractData(arguments)
    }

    override fun initViews(view: View) {
        super.setView(view)
        super.updateUI()

        // The value returned by getRewardValue is appended after a dollar sign, so a value of 25
        // shows as $25.
        view.findViewById<TextView>(R.id.textViewReward).text = "$" + viewModel.getRewardValue()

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
