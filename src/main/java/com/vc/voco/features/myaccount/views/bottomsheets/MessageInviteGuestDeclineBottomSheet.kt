/*
 * Shows a bottom sheet for a declined guest invitation. newInstance puts the booking in the
 * arguments under "booking" and sets two callback fields. populateData fills the restaurant name,
 * party size and date from that booking. Both buttons dismiss the sheet, then report back either
 * through callBackToLanding with the booking or through callBack.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.os.Build
import android.os.Bundle
import com.bribenor.data.dto.Booking
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.BottomSheetGuestInviteDeclinedBinding

class MessageInviteGuestDeclineBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetGuestInviteDeclinedBinding>() {

    private var callBack: (() -> Unit)? = null
    /**
     * Called with the booking read from the arguments when mindChange is tapped. It is skipped if
     * no booking was stored.
     */
    private var callBackToLanding: ((booking: Booking) -> Unit?)? = null


    companion object {
        const val TAG = "message_invite_guest_decline_bottom_sheet"

        /**
         * booking may be null and is still stored. The sheet then shows no booking text, and
         * mindChange only dismisses.
         */
        fun newInstance(
            callBack: (() -> Unit),
            booking: Booking?,
            callBackToLanding: (Booking) -> Unit?
        ): MessageInviteGuestDeclineBottomSheet {

            val bundle = Bundle()
            bundle.putSerializable("booking", booking)
            val fragment = MessageInviteGuestDeclineBottomSheet()
            fragment.callBack = callBack
            fragment.callBackToLanding = callBackToLanding

            fragment.arguments = bundle

            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_guest_invite_declined
    }

    override fun initViews(binding: BottomSheetGuestInviteDeclinedBinding) {

        populateData()

    }

    override fun setListeners() {
        binding.mindChange.setOnSafeClickListener {
            dismissAllowingStateLoss()
            arguments?.let {
                // Uses the typed overload from API 33 on. Below that, as? yields null for a value
                // of the wrong type.
                val booking = if (Build.VERSION.SDK_INT >= 33)
                    it.getSerializable("booking", Booking::class.java)
                else
                    it.getSerializable("booking") as? Booking

                booking?.run { callBackToLanding?.invoke(this) }
            }

        }
        binding.gotIt.setOnSafeClickListener {
            // gotIt never reads the booking; it only dismisses and then calls callBack.
            dismissAllowingStateLoss()
            callBack?.invoke()
        }
    }

    private fun populateData() {
        arguments?.let {
            val booking = if (Build.VERSION.SDK_INT >= 33)
                it.getSerializable("booking", Booking::class.java)
            else
                it.getSerializable("booking") as? Booking

            booking?.let {
                binding.restaurantName.text = booking.restaurant.name
                // count_people is formatted with partySize as its argument.
                binding.bookingCapacity.text = resources.getString(R.string.count_people, booking.partySize)
                binding.bookingDate.text = SeatedDateTimeUtils.getDateAndTimeStringFromDate(booking.startTimeAsIfUTC, "h:mm a", "EE, MMM d", " at", false, false, false)
            }
        }
    }

    /**
     * Left empty; this sheet needs no setup beyond initViews and setListeners.
     */
    override fun setUp() {
    }


}
