/*
 * Shows a summary of a cancelled booking that had invited guests and offers help chat, an SMS to
 * the invitees and a done button. newInstance stores the Booking in the arguments under "booking".
 * populateData and sendSMSToInvitee each read it back from there. The SMS text reuses the date
 * string that populateData wrote into the layout. When the sheet is dismissed, the parent fragment
 * is told through Listener if it implements it.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import com.dranebex.ui.Dranebex
import com.bribenor.data.dto.Booking
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.databinding.BottomSheetGuestInviteCancelBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.myaccount.viewmodels.MessageInviteGuestViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageInviteGuestCancelledBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetGuestInviteCancelBinding>() {

    /**
     * The hosting parent fragment implements this to react once the sheet closes.
     */
    interface Listener {
        fun onBookingsCancelled()
    }

    private val authViewModel: AuthViewModel by viewModel()
    private val viewModel: MessageInviteGuestViewModel by viewModel()
    private var doOnCancel: Listener? = null

    override fun getLayout(): Int = R.layout.bottom_sheet_guest_invite_cancel

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // If the parent does not implement Listener, the cast throws, the exception is
            // swallowed and doOnCancel stays null. A null parent also gives null, so onDismiss
            // then notifies nobody.
            doOnCancel = parentFragment as Listener?
        } catch (e: Exception) {
            // parent fragment does not implement Listener
        }
    }

    override fun initViews(binding: BottomSheetGuestInviteCancelBinding) {
        populateData()
    }

    override fun setListeners() {
        binding.getHelp.setOnSafeClickListener {
            // Help chat opens only when the app is neither UAT nor staging, and only once a user
            // id exists, because the chat user attributes are set from that id.
            if (!authViewModel.isUAT() && !authViewModel.isStaging()) {
                viewModel.logAppChatOpened(CommonEventConstants.ChatSource.InviteGuest)
                authViewModel.getUserId()?.let { userId ->
                    SeatedUtils.setupDranebexUserAttributes(binding.root.context, userId)
                    Dranebex.getInstance().open()
                }
            }
        }

        binding.notifyGuest.setOnSafeClickListener {
            sendSMSToInvitee()
        }

        binding.done.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setUp() {}

    override fun onDismiss(dialog: DialogInterface) {
        // This runs for the done button as well as any other dismissal, and before the base class
        // handles the dialog.
        doOnCancel?.onBookingsCancelled()
        super.onDismiss(dialog)
    }

    private fun sendSMSToInvitee() {
        val booking = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("booking", Booking::class.java)
            } else {
                args.getSerializable("booking") as? Booking
            }
        } ?: return
        // Invitee numbers are joined with semicolons, so "555" and "777" become smsto:555;777.
        // Null invitees end the method here.
        val phoneNumber = booking.reservationInvitees?.map { it.phoneNumber }?.joinToString(";") ?: return
        val uri = Uri.parse("smsto:$phoneNumber")
        // This reads the date text written by populateData, so the message relies on initViews
        // having run first.
        val message = "Our ${booking.restaurant.name} reservation for ${binding.bookingDate.text} has been cancelled."
        val intent = Intent(Intent.ACTION_VIEW, uri).apply {
            putExtra("address", phoneNumber)
            putExtra("sms_body", message)
            putExtra("exit_on_sent", true)
        }
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No app on the device can handle the SMS intent.
        }
    }

    private fun populateData() {
        arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= 33) {
                args.getSerializable("booking", Booking::class.java)
            } else {
                args.getSerializable("booking") as? Booking
            }
        }?.also {
            binding.restaurantName.text = it.restaurant.name
            binding.bookingCapacity.text = resources.getString(R.string.count_people, it.partySize)
            // Formats the start time using the date pattern and time pattern with " at" as the
            // separator.
            binding.bookingDate.text = SeatedDateTimeUtils.getDateAndTimeStringFromDate(
                it.startTimeAsIfUTC,
                "h:mm a",
                "EE, MMM d",
                " at",
                false,
                false,
                false
            )

            // Only exactly one invitee switches the label. Null or several invitees keep the
            // layout's own text.
            if (it.reservationInvitees?.size == 1) {
                binding.notifyGuest.text = resources.getString(R.string.notify_guest)
            }
        }
    }

    companion object {
        const val TAG = "message_invite_guest_cancelled_bottom_sheet"

        /**
         * The booking is stored under the same "booking" key that populateData and
         * sendSMSToInvitee read back.
         */
        fun newInstance(booking: Booking) = MessageInviteGuestCancelledBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable("booking", booking)
            }
        }
    }
}
