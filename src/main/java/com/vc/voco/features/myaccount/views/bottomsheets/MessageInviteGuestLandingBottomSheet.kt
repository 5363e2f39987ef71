/*
 * Shows a guest the invitation to a booking and lets them accept or decline it. The booking
 * travels only through the fragment arguments as a Serializable under "booking", and each use
 * reads it again from there. populateData fills the restaurant, party size, date, time and inviter
 * text when the views are set up. Each button sends the matching Status to the view model, then
 * opens a follow-up sheet and hands it this sheet's dismissAllowingStateLoss.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.os.Build
import android.os.Bundle
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.Status
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.BottomSheetGuestInviteBinding
import com.vc.voco.features.manageTab.manageBookings.viewmodels.InviteGuestViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageInviteGuestLandingBottomSheet: SeatedBottomSheetDialogBindingFragment<BottomSheetGuestInviteBinding>() {
    /**
     * Assigned only in newInstance and kept outside the Bundle.
     */
    private lateinit var callBack: () -> Unit
    private val inviteGuestViewModel: InviteGuestViewModel by viewModel()

    override fun initViews(binding: BottomSheetGuestInviteBinding) {
       populateData()
    }

    override fun setListeners() {
        binding.buttonDecline.setOnSafeClickListener {
            arguments?.let {
                // From API 33 the typed getSerializable overload is used, and older devices use
                // the untyped call with a safe cast. Both give null when the key is missing or
                // holds another type.
                val booking = if (Build.VERSION.SDK_INT >= 33) it.getSerializable("booking", Booking::class.java) else it.getSerializable(
                    "booking"
                ) as? Booking
                // With no booking in the arguments, the click records nothing and opens nothing.
                booking?.let { bookingValue ->
                    val queryParams = hashMapOf<String, String>()
                    // The status is sent as a query parameter next to the booking id.
                    queryParams.put("status", Status.DECLINED.toString())
                    inviteGuestViewModel.recordUserReservationInviteState(bookingValue.id.toString(), queryParams)
                    // The trailing empty lambda fills the factory's last parameter.
                    val bottomSheet = MessageInviteGuestDeclineBottomSheet.newInstance(
                        ::dismissAllowingStateLoss,
                        bookingValue
                    ) { }
                    openBottomSheet(bottomSheet,
                        "message_invite_guest_decline_bottom_sheet")
                }
            }
        }
        binding.buttonConfirm.setOnSafeClickListener {
            arguments?.let {
                val booking = if (Build.VERSION.SDK_INT >= 33) it.getSerializable("booking", Booking::class.java) else it.getSerializable(
                    "booking"
                ) as? Booking
                booking?.let { bookingValue ->
                    val queryParams = hashMapOf<String, String>()
                    queryParams.put("status", Status.ACCEPTED.toString())
                    inviteGuestViewModel.recordUserReservationInviteState(bookingValue.id.toString(), queryParams)
                    // Mirrors the decline path, but sends ACCEPTED and opens the confirmed sheet.
                    val bottomSheet = MessageInviteGuestConfirmedBottomSheet.newInstance(
                        ::dismissAllowingStateLoss,
                        bookingValue
                    ) { }
                    openBottomSheet(bottomSheet,
                        "message_invite_guest_confirmed_bottom_sheet")
                }
            }
        }
    }

    private fun populateData() {
        arguments?.let {
            val booking = if (Build.VERSION.SDK_INT >= 33) it.getSerializable("booking", Booking::class.java) else it.getSerializable(
                "booking"
            ) as? Booking
            booking?.let {
                binding.restaurantName.text = booking.restaurant.name
                binding.viewBookingDetail.textViewPartySize.text = booking.partySize.toString()

                // The first element of the pair goes to the date view and the second to the time
                // view.
                val dateAndTime = SeatedDateTimeUtils.getPairDateAndTimeStringFromDate(
                    booking.startTimeAsIfUTC, "h:mm a", "MMM d", " at", false, false, false
                )
                // Lowercases the meridiem and drops its space, so "7:30 PM" becomes "7:30pm".
                val formattedTime = dateAndTime.second.replace(" AM", "am").replace(" PM", "pm")
                binding.viewBookingDetail.textViewTime.text = formattedTime
                binding.viewBookingDetail.textViewDate.text = dateAndTime.first
                binding.invitingMessage.text = resources.getString(R.string.user_name_is_inviting_you_to, booking.userName)
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_guest_invite
    }

    override fun setUp() {}

    companion object {
        const val TAG = "message_invite_guest_landing_bottom_sheet"

        fun newInstance(
            callBack: () -> Unit,
            booking: Booking?
        ): MessageInviteGuestLandingBottomSheet {
            val f = MessageInviteGuestLandingBottomSheet()
            val args = Bundle()
            f.callBack = callBack
            // A null booking is stored as is, which leaves the views unfilled and makes both
            // buttons do nothing.
            args.putSerializable("booking", booking)
            f.arguments = args
            return f
        }
    }
}
