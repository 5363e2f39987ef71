/*
 * Shows a confirmation sheet for cancelling a booking, sends the cancel request through the
 * injected DetailBookingViewModel, and reacts to the result. The booking travels in the arguments
 * bundle. setUp copies it into the view model, initViews switches the texts for an unapproved
 * modification, the Yes button starts the cancel call, and the observer picks a follow-up sheet
 * when the result arrives. Those follow-up sheets call back through the Listener interfaces this
 * class implements, which dismiss this sheet and notify the parent fragment captured in onAttach.
 * isResMod is set only in initViews and is read when the result is observed.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.firebase.analytics.FirebaseAnalytics
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.toDataBooking
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.features.bookings.viewmodels.DetailBookingViewModel
import com.vc.voco.features.myaccount.views.bottomsheets.MessageInviteGuestCancelledBottomSheet
import org.koin.android.ext.android.inject

class CancelBookingBottomSheet : SeatedBottomSheetDialogFragment(), BookingCancelledBottomSheet.Listener,
    MessageInviteGuestCancelledBottomSheet.Listener {

    /**
     * Implemented by the parent fragment. onCancelBooking is called only after a follow-up sheet
     * reports that the cancellation finished.
     */
    interface Listener {
        fun onCancelBooking()
    }

    companion object {
        const val TAG = "CancelBookingBottomSheet"
        const val BOOKING = "booking"
        const val IS_GUEST_INVITED = "isGuestInvited"

        /**
         * The booking and isGuestInvited go into the arguments bundle, and isGuestInvited is also
         * set as a field on the new instance.
         */
        fun getInstance(booking: Booking, isGuestInvited : Boolean): CancelBookingBottomSheet {
            val bundle = Bundle()
            bundle.putSerializable(BOOKING, booking)
            bundle.putBoolean(IS_GUEST_INVITED, isGuestInvited)
            val fragment = CancelBookingBottomSheet()
            // Setting the field directly makes the value available without reading arguments. A
            // fragment the system recreates through the no-argument constructor loses this field,
            // and setUp then restores it from the bundle.
            fragment.isGuestInvited = isGuestInvited
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_cancel_booking

    val viewModel: DetailBookingViewModel by inject()

    override fun getViewModelObject(): DetailBookingViewModel = viewModel

    /**
     * Null means not yet known. setUp fills it from arguments, and the observer reads it to choose
     * the follow-up sheet.
     */
    var isGuestInvited : Boolean? = null
    /**
     * True when the booking has an originalReservationId and is not approved by an agent. It
     * selects the modification texts and the follow-up sheet, and it is passed to
     * BookingCancelledBottomSheet.
     */
    var isResMod : Boolean = false

    /**
     * Null when the sheet has no parent fragment. In that case the success callbacks only dismiss.
     */
    private var doOnCancel: Listener? = null

    override fun setUp(view: View) {
        viewModel.apply {
            // The Yes handler reads the booking back from the view model, so without this line no
            // cancel request would be sent.
            booking = arguments?.getSerializable(BOOKING) as Booking?
        }
        // Arguments are read only when getInstance did not already set the field, so a value set
        // on the instance wins.
        if (isGuestInvited == null && arguments?.containsKey(IS_GUEST_INVITED) == true) {
            isGuestInvited = arguments?.getBoolean(IS_GUEST_INVITED)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            doOnCancel = parentFragment as Listener?
        } catch (e: Exception) {
            // Parent fragment does not implement Listener; keep the current one.
        }
    }

    override fun initViews(view: View) {
        // Only the presence of originalReservationId matters here; the converted value is not used
        // further.
        val resId = (arguments?.getSerializable(BOOKING) as Booking?)?.originalReservationId?.toLong()

        if (resId != null) {
            // The check uses `== false`, so a null isApprovedByAgent keeps the default texts just
            // as true does. Example: an id present with the flag false switches the texts; an id
            // present with the flag null does not.
            if ((arguments?.getSerializable(BOOKING) as Booking?)?.isApprovedByAgent == false){
                isResMod = true

                view.findViewById<TextView>(R.id.textView10).text = getString(R.string.modification_cancellation_message)
                view.findViewById<Button>(R.id.buttonYes).text = getString(R.string.cancellation_yes)
                view.findViewById<Button>(R.id.buttonNo).text = getString(R.string.cancellation_no)

                view.findViewById<TextView>(R.id.textViewSubtitle).visibility = View.VISIBLE
            }
        }
    }

    override fun setListeners(view: View) {
        view.findViewById<Button>(R.id.buttonYes).setOnSafeClickListener {
            // The progress bar is hidden in the observer when any result arrives.
            showProgressBar()
            viewModel.apply {
                booking?.let { cancelBooking(it) }
            }
        }

        view.findViewById<Button>(R.id.buttonNo).setOnSafeClickListener {
            // No and Close only dismiss and do not notify the parent listener.
            dismissAllowingStateLoss()
        }

        view.findViewById<TextView>(R.id.textViewClose).setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun setObservers(view: View) {
        // The observer is tied to this fragment's lifecycle. A result with no error opens a
        // follow-up sheet; any other result goes to doOnError.
        viewModel.cancelBooking.observe(this, { event ->
            hideProgressBar()

            if (event.error == null) {
                if (activity != null)
                    FirebaseAnalytics.getInstance(activity!!).logEvent("cancel_reservation" , Bundle.EMPTY)

                // Example: guest not invited and not a modification opens the
                // invite-guest-cancelled sheet with the booking from arguments; any other
                // combination opens BookingCancelledBottomSheet.
                if (!isGuestInvited!! && !isResMod) {
                    openBottomSheet(
                        MessageInviteGuestCancelledBottomSheet.newInstance(
                            (arguments?.getSerializable(
                                BOOKING
                            ) as Booking).toDataBooking()
                        ),
                        "message_invite_guest_cancelled_bottom_sheet"
                    )
                }
                else {
                    openBottomSheet((BookingCancelledBottomSheet.getInstance(isResMod)), TAG)
                }
            } else {
                // The error's click action dismisses this sheet without notifying the parent
                // listener.
                doOnError(event.error as SeatedNetworkErrorModel, View.OnClickListener { dismissAllowingStateLoss() })
            }
        })
    }

    /**
     * Both success callbacks from the follow-up sheets end the same way: dismiss this sheet, then
     * tell the parent the booking was cancelled.
     */
    override fun onBookingCancelled() {
        dismissAllowingStateLoss()
        doOnCancel?.onCancelBooking()
    }

    override fun onBookingsCancelled() {
        dismissAllowingStateLoss()
        doOnCancel?.onCancelBooking()
    }

    /**
     * A refresh closes the sheet without telling the parent that anything was cancelled.
     */
    override fun onAppRefresh() {
        dismissAllowingStateLoss()
    }
}
