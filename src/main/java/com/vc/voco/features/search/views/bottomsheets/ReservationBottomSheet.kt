/*
 * Shows a bottom sheet that sends a plain reservation request for one restaurant time slot, on top
 * of a shared reservation base class. The companion factory packs the restaurant, the slot and
 * optional analytics context into the fragment arguments. initViews hands the view to the base
 * class, logs an analytics profile event and turns the reward and promo labels white. Tapping
 * confirm stores a progress dialog in the inherited progressDialog field and asks the view model
 * to book. The onReservationConfirmed and onReservationError overrides then complete or dismiss
 * that same dialog.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.core.content.ContextCompat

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

import java.util.Locale

class ReservationBottomSheet : ReservationBookingMasterBottomSheetDialogFragment<ViewDataBinding>() {

    override fun initViews(binding: ViewDataBinding) {
        val view: View = binding.root
        // The root view goes to the base class before updateUI, so the inherited UI update works
        // on this sheet's layout.
        super.setView(view)
        super.updateUI()
        logUserProfileEvent()
        // These label fields are nullable, so a label that is absent from this layout is skipped
        // instead of failing.
        textViewRewardValue?.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        textViewRewardText?.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        plusSign?.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        textViewPromoValue?.setTextColor(ContextCompat.getColor(view.context, R.color.white))
        textViewPromoText?.setTextColor(ContextCompat.getColor(view.context, R.color.white))
    }

    override fun setListeners() {
        val view: View = binding.root
        // The info label opens a dialog only while the fragment has an activity; a tap after it
        // detaches does nothing.
        view.findViewById<TextView>(R.id.textView14)?.setOnSafeClickListener {
            activity?.let { activity ->
                SeatedMessageDialog.newInstance(
                    activity,
                    R.string.info,
                    getString(R.string.general_reservation_info)
                ).show()
            }
        }

        val buttonConfirmReservation = view.findViewById<Button>(R.id.buttonConfirmReservation)
        buttonConfirmReservation.setOnSafeClickListener {
            // The dialog is kept in the shared progressDialog field so the confirmed and error
            // overrides can close this instance later.
            progressDialog = ProgressAlertDialog.newInstance(
                it.context,
                "Sending Reservation Request",
                -1,
                "",
                -1,
                true
            ) {
                // The calls on booking are null-safe: without a booking, status and type stay
                // unset and only onReservationCompleted runs.
                reservationViewModel.booking?.status = BookingStatus.upcoming_approved
                reservationViewModel.booking?.reservationType = BookingType.reservation
                onReservationCompleted()
            }
            progressDialog?.show()
            // Each confirm tap logs the indoor/outdoor preference attribute with the value "false"
            // before the booking request starts.
            amplitudeUtility.logUserProfileEvent(
                "false",
                AmplitudeConstants.AmplitudeUserEvent.indoorOutdoorPreference.rawValue
            )
            reservationViewModel.performReservationBooking("")
        }
    }

    override fun onReservationConfirmed() {
        // Success lets the dialog finish through completeAndDismiss, while errors below only
        // dismiss it, so the two paths end differently.
        progressDialog?.completeAndDismiss()
    }

    override fun onReservationError() {
        progressDialog?.dismiss()
    }

    private fun logUserProfileEvent() {
        // The test-exposure value arrives in a callback and is upper-cased with Locale.ROOT, so
        // true is always logged as TRUE whatever the device locale.
        RemoteConfigUtility.isExposedToSeatingPreferenceABTest { value ->
            val attributeValue = HashMap<String, String>()
            attributeValue[AmplitudeConstants.AmplitudeUserEvent.isExposedToSeatingPreferenceABTest.rawValue] =
                value.toString().uppercase(Locale.ROOT)
            amplitudeUtility.logUserProfileEvent(
                "FALSE",
                AmplitudeConstants.AmplitudeUserEvent.indoorOutdoorPreference.rawValue,
                attributeValue
            )
        }
    }

    override fun getLayout() = R.layout.bottom_sheet_reservation

    companion object {

        const val TAG = "reservation_bottom_sheet_fragment"

        /**
         * Null optional arguments are still stored under their keys, so a reader of the bundle
         * gets null for a key that was not supplied.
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
        ): ReservationBottomSheet {
            val bottomSheet = ReservationBottomSheet()
            bottomSheet.arguments = Bundle().apply {
                putSerializable("restaurant", restaurant)
                putSerializable("time_slot", timeSlot)
                putSerializable("source", source)
                putSerializable("click_location", clickLocation)
                putSerializable("position", cardPosition)
                putSerializable("carousel_position", carouselPosition)
                putSerializable("category", category)
                putSerializable("position_in_result", positionInResult)
            }
            return bottomSheet
        }
    }
}
