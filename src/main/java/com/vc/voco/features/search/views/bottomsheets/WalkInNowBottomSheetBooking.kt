/*
 * Presents the inherited reservation booking sheet reworded for an immediate walk-in, and runs the
 * walk-in booking from its confirm button. newInstance packs the restaurant, time slot and
 * optional tracking values into the arguments, and initViews lets the superclass bind and fill the
 * view before overwriting its texts and illustration. A tap on the button shows a progress dialog,
 * stores it in progressDialog and starts the booking through reservationViewModel.
 * onReservationConfirmed and onReservationError then close that same dialog, the first through
 * completeAndDismiss and the second by a plain dismiss.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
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
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.core.views.ProgressAlertDialog
import com.vc.voco.core.views.SeatedMessageDialog

class WalkInNowBottomSheetBooking : ReservationBookingMasterBottomSheetDialogFragment<ViewDataBinding>() {

    companion object {
        const val TAG = "walk_in_now_bottom_sheet_fragment"
        fun newInstance(
            restaurant: Restaurant,
            timeSlot: RestaurantTimeSlots,
            source: AmplitudeConstants.ReservationIntentSource? = null,
            clickLocation: UserEventConstants.CarouselClickLocationSource? = null,
            cardPosition: Int? = null,
            carouselPosition: Int? = null,
            category: String? = null,
            positionInResult: Int? = null,
        ): WalkInNowBottomSheetBooking {
            val frag = WalkInNowBottomSheetBooking()
            val args = Bundle()
            args.putSerializable("restaurant", restaurant)
            args.putSerializable("time_slot", timeSlot)
            // Optional values left unset are stored as null entries under their keys, and the card
            // position goes under the key "position".
            args.putSerializable("source", source)
            args.putSerializable("click_location", clickLocation)
            args.putSerializable("position", cardPosition)
            args.putSerializable("carousel_position", carouselPosition)
            args.putSerializable("category", category)
            args.putSerializable("position_in_result", positionInResult)
            frag.arguments = args
            return frag
        }
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_walk_in_now

    override fun initViews(binding: ViewDataBinding) {
        val view: View = binding.root
        super.setView(view)
        // The superclass fills the view first, so anything it writes to these views is overwritten
        // by the walk-in texts below.
        super.updateUI()
        // This is skipped when the fragment is not attached to an activity, since the drawable
        // lookup needs a context; the view then keeps the inherited texts.
        activity?.let { lifecycleActivity ->
            val drawableWalkIn = ContextCompat.getDrawable(lifecycleActivity, R.drawable.ic_walk_in_v2)
            view.findViewById<ImageView>(R.id.walkinNowIllustration).setImageDrawable(drawableWalkIn)
            view.findViewById<Button>(R.id.buttonWalkInNow)?.setText("walk in now")
            view.findViewById<TextView>(R.id.textView16)?.text = "Walk In Now"
            view.findViewById<TextView>(R.id.toTimeText)?.text = "Now"
            view.findViewById<TextView>(R.id.textView14)?.setText(R.string.this_is_not_a_reservationV2)
        }
    }

    override fun setListeners() {
        val view: View = binding.root
        // textView14 carries the not-a-reservation notice, and tapping it explains walk-ins in a
        // message dialog.
        view.findViewById<TextView>(R.id.textView14)?.setOnSafeClickListener {
            activity?.let {
                val body = getString(R.string.walk_in_info)
                val messageDialog = SeatedMessageDialog.newInstance(it, R.string.info, body)
                messageDialog.show()
            }
        }
        view.findViewById<Button>(R.id.buttonWalkInNow).setOnSafeClickListener {
            val progressAlert = ProgressAlertDialog.newInstance(
                it.context, "Confirming Walk-In", -1, "", -1, true,
                onFinish = {
                    reservationViewModel.booking?.let { booking ->
                        booking.status = BookingStatus.upcoming_approved
                        booking.reservationType = BookingType.walk_in
                        onReservationCompleted()
                    }
                }
            )
            // The dialog is stored before the booking starts so that the confirmation and error
            // hooks below act on this dialog.
            progressDialog = progressAlert
            progressDialog?.show()
            reservationViewModel.performWalkInReservationBooking()
        }
    }

    override fun onReservationConfirmed() {
        progressDialog?.completeAndDismiss()
    }

    override fun onReservationError() {
        progressDialog?.dismiss()
    }
}
