/*
 * Requests a pending reservation from a bottom sheet and logs seating-preference profile events to
 * Amplitude. initViews fills the inherited view and logs one event. The confirm button opens a
 * progress dialog, logs a second event and asks the view model to book. The view model's outcome
 * arrives through onReservationConfirmed or onReservationError, and both close the dialog kept in
 * progressDialog, so that field is the state the click handler and the callbacks share. The
 * dialog's onFinish step marks the booking as an awaited request and hands off to
 * onReservationCompleted.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.bribenor.data.dto.BookingStatus
import com.bribenor.data.dto.BookingType
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.core.views.ProgressAlertDialog
import com.vc.voco.core.views.SeatedMessageDialog

class PendingReservationBottomSheet : ReservationBookingMasterBottomSheetDialogFragment<ViewDataBinding>() {

    override fun getLayout(): Int = R.layout.bottom_sheet_pending_reservation

    /**
     * The view is passed to setView before updateUI runs, and the profile event is logged once per
     * call.
     */
    override fun initViews(binding: ViewDataBinding) {
        val view: View = binding.root
        setView(view)
        updateUI()
        logUserProfileEvent()
    }

    override fun setListeners() {
        val view: View = binding.root
        // findViewById is safe-called here, so a layout without this view gets no listener; the
        // info dialog is shown only while the fragment has an activity.
        view.findViewById<TextView>(R.id.textView14)?.setOnSafeClickListener {
            activity?.let {
                SeatedMessageDialog.newInstance(
                    it,
                    R.string.info,
                    getString(R.string.pending_reservation_info)).show()
            }
        }

        view.findViewById<View>(R.id.buttonConfirmReservation).setOnSafeClickListener {
            // The dialog is stored in the field so that onReservationConfirmed and
            // onReservationError can close it later; it is created and shown before the booking
            // request starts.
            progressDialog = ProgressAlertDialog.newInstance(
                it.context,
                "Sending Reservation Request",
                -1,
                "",
                -1,
                true,
                onFinish = {
                    reservationViewModel.booking?.let {
                        // These changes and onReservationCompleted run only when the view model
                        // holds a booking; with a null booking, onFinish does nothing.
                        it.status = BookingStatus.upcoming_awaited
                        it.reservationType = BookingType.request

                        onReservationCompleted()
                    }
                })

            progressDialog?.show()

            amplitudeUtility.logUserProfileEvent(
                "false",
                AmplitudeConstants.AmplitudeUserEvent.indoorOutdoorPreference.rawValue
            )

            // The request is sent last, after the dialog exists, so either result callback has a
            // dialog to close.
            reservationViewModel.performPendingReservationBooking("")
        }
    }

    override fun onReservationConfirmed() {
        // A successful booking closes the dialog with completeAndDismiss; if no dialog was
        // created, the safe call does nothing.
        progressDialog?.completeAndDismiss()
    }

    override fun onReservationError() {
        // An error closes the dialog with a plain dismiss, not completeAndDismiss.
        progressDialog?.dismiss()
    }

    private fun logUserProfileEvent() {

        // The event is logged only inside this callback, with the exposure flag uppercased, so
        // true is sent as "TRUE".
        RemoteConfigUtility.isExposedToSeatingPreferenceABTest {
            amplitudeUtility.logUserProfileEvent(
                "FALSE",
                AmplitudeConstants.AmplitudeUserEvent.indoorOutdoorPreference.rawValue,
                hashMapOf(AmplitudeConstants.AmplitudeUserEvent.isExposedToSeatingPreferenceABTest.rawValue to
                        it.toString().uppercase())
            )
        }

    }

    companion object {
        const val TAG = "pending_reservation_bottom_sheet_fragment"

        /**
         * Each argument is written into the Bundle as Serializable under a fixed key, and optional
         * values left at their default are stored as null.
         */
        fun newInstance(
            restaurant: Restaurant,
            timeSlot: RestaurantTimeSlots,
            source: AmplitudeConstants.ReservationIntentSource? = null,
            clickLocation: UserEventConstants.CarouselClickLocationSource? = null,
            cardPosition: Int? = null,
            carouselPosition: Int? = null,
            category: String? = null,
            positionInResult: Int? = null
        ): PendingReservationBottomSheet {

            val fragment = PendingReservationBottomSheet()
            val args = Bundle()
            args.putSerializable("restaurant", restaurant)
            args.putSerializable("time_slot", timeSlot)
            args.putSerializable("source", source)
            args.putSerializable("click_location", clickLocation)
            // cardPosition is stored under the key "position", not "card_position".
            args.putSerializable("position", cardPosition)
            args.putSerializable("carousel_position", carouselPosition)
            args.putSerializable("category", category)
            args.putSerializable("position_in_result", positionInResult)
            fragment.arguments = args
            return fragment
        }
    }
}
