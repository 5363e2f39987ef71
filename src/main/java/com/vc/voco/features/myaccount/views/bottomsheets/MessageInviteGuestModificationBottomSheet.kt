/*
 * Shows a modified booking, passed in the "booking" argument, and lets the user text its invitees
 * about the change. newInstance stores the booking in the arguments bundle and the callback in a
 * field. initViews reads the booking back to fill the labels, and the notify button reads it again
 * to build an SMS intent before running the callback. The help button opens chat only outside UAT
 * and staging, and done dismisses the sheet.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.ActivityNotFoundException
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
import com.vc.voco.databinding.BottomSheetGuestInviteModifyBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.myaccount.viewmodels.MessageInviteGuestViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class MessageInviteGuestModificationBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetGuestInviteModifyBinding>() {

    /**
     * Set only by newInstance. Invoked after every notify tap, whether or not an SMS screen
     * actually opened.
     */
    private var callBack : (() -> Unit)? = null
    private val authViewModel by viewModel<AuthViewModel>()
    private val viewModel by viewModel<MessageInviteGuestViewModel>()


    override fun getLayout(): Int = R.layout.bottom_sheet_guest_invite_modify

    override fun setUp() {
    }

    override fun initViews(binding: BottomSheetGuestInviteModifyBinding) {
        populateData()
    }

    override fun setListeners() {
        binding.run {
            getHelp.setOnSafeClickListener {
                // On UAT or staging a tap does nothing. Otherwise the chat event is logged first,
                // and chat opens only if a user id exists.
                if (!authViewModel.isUAT() && !authViewModel.isStaging()) {
                    viewModel.logAppChatOpened(CommonEventConstants.ChatSource.InviteGuest)
                    authViewModel.getUserId()?.let {
                        SeatedUtils.setupDranebexUserAttributes(binding.root.context, it)
                        Dranebex.instance.open()
                    }
                }
            }
            notifyGuest.setOnSafeClickListener {
                sendSMSToInvitee()
                // Runs after sendSMSToInvitee returns, even when it returned early for a missing
                // booking or invitee list, or found no SMS app.
                callBack?.invoke()
            }
            done.setOnSafeClickListener { dismissAllowingStateLoss() }
        }
    }

    /**
     * Joins every invitee phone number with semicolons, so numbers "111" and "222" become
     * "smsto:111;222". A null invitee list returns with no intent; an empty list still sends
     * "smsto:" with no numbers.
     */
    private fun sendSMSToInvitee() {
        // API 33 and above use the typed getSerializable; older versions cast the result, and a
        // wrong type yields null, which skips the rest.
        arguments?.let { args ->
            val booking = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("booking", Booking::class.java)
            } else {
                args.getSerializable("booking") as? Booking
            }
            booking?.let {
                // Extract phone numbers
                val phoneNumbers = it.reservationInvitees?.map { invitee ->
                    invitee.phoneNumber
                }?.joinToString(";") ?: return

                // Craft SMS body
                val dateString = SeatedDateTimeUtils.getDateAndTimeStringFromDate(
                    booking.startTimeAsIfUTC,
                    "h:mm a",
                    "EE, MMM d",
                    " at",
                    false,
                    false,
                    false
                )
                val inviteGuestUrl = booking.invitationBranchLink
                val smsBody =
                    "Our reservation at ${it.restaurant.name} has been modified to $dateString. If you can't make it, change your response here $inviteGuestUrl"

                // Compose the SMS
                val intent = Intent(Intent.ACTION_VIEW)
                // The same joined numbers go both into the URI and into the "address" extra.
                intent.data = Uri.parse("smsto:$phoneNumbers")
                intent.putExtra("address", phoneNumbers)
                intent.putExtra("sms_body", smsBody)
                // Asks the messaging app to close once the message is sent.
                intent.putExtra("exit_on_sent", true)

                // Open SMS app, if one is installed
                try {
                    // A missing SMS app throws ActivityNotFoundException, which is swallowed, so
                    // the sheet stays open and nothing is sent.
                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                }
            }
        }
    }


    /**
     * Reads the booking the same way as sendSMSToInvitee; with no arguments or no booking, the
     * layout's default texts remain.
     */
    private fun populateData() {
        arguments?.let { args ->
            val booking = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getSerializable("booking", Booking::class.java)
            } else {
                args.getSerializable("booking") as? Booking
            }
            booking?.let {
                binding.run {
                    restaurantName.text = it.restaurant.name
                    bookingCapacity.text = resources.getString(R.string.count_people, booking.partySize)
                    // Uses the same format arguments as the SMS body, so the screen and the
                    // message show the same date text.
                    val dateString = SeatedDateTimeUtils.getDateAndTimeStringFromDate(
                        booking.startTimeAsIfUTC,
                        "h:mm a",
                        "EE, MMM d",
                        " at",
                        false,
                        false,
                        false
                    )
                    bookingDate.text = dateString

                    // Only exactly one invitee switches the button label to notify_guest; any
                    // other count keeps the layout's label.
                    it.reservationInvitees?.let { invitees ->
                        if (invitees.size == 1) {
                            notifyGuest.text = resources.getString(R.string.notify_guest)
                        }
                    }
                }
            }
        }
    }


    companion object {

        /**
         * Tag for showing or finding this sheet in a fragment manager.
         */
        const val TAG = "message_invite_guest_modification_bottom_sheet"

        fun newInstance(
            callBack: (() -> Unit),
            booking: Booking?
        ): MessageInviteGuestModificationBottomSheet {
            // The booking lives in the arguments bundle, which the fragment framework restores on
            // recreation, while callBack is only a plain field.
            return MessageInviteGuestModificationBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable("booking", booking)
                }
                this.callBack = callBack
            }
        }
    }
}
