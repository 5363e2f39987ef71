/*
 * Shows a confirmation sheet after a booking is cancelled, swapping its texts for a
 * modification-cancellation variant when getInstance is given true. getInstance stores that flag
 * in the arguments bundle and initViews reads it back. onAttach takes the parent fragment as the
 * Listener, and onDismiss calls it, so the parent hears about every dismissal, including the one
 * made by the okay button.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.BottomSheetBookingCanceledBinding

class BookingCancelledBottomSheet:SeatedBottomSheetDialogBindingFragment<BottomSheetBookingCanceledBinding>() {
    interface Listener {
        fun onBookingCancelled()
    }

    companion object {
        const val IS_RED_MOD = "is_red_mod"
        const val TAG = "CancelBookingBottomSheet"

        fun getInstance(isResMod: Boolean): BookingCancelledBottomSheet {
            val bottomSheet = BookingCancelledBottomSheet()
            val args = Bundle()
            // The flag is stored as a Serializable and read back with a safe cast to Boolean, so a
            // missing or non-Boolean value leaves the layout's default texts in place.
            args.putSerializable(IS_RED_MOD, isResMod)
            bottomSheet.arguments = args
            return bottomSheet
        }
    }

    var doOnCancel: Listener? = null

    override fun getLayout(): Int = R.layout.bottom_sheet_booking_canceled

    override fun initViews(binding: BottomSheetBookingCanceledBinding) {
        (arguments?.getSerializable(IS_RED_MOD) as? Boolean)?.let { isResMod ->
            if(isResMod){
                binding.textViewPreTitle.text = getString(R.string.cancel_modification)
                binding.textViewTitle.text =  getString(R.string.still_reservation)
                binding.textViewDescription.text = getString(R.string.modification_cancellation_detail)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent casts to null and overwrites any value already set on doOnCancel. A
            // parent that does not implement Listener throws ClassCastException, which is caught,
            // and doOnCancel keeps its previous value.
            doOnCancel = parentFragment as Listener?
        } catch (e: Exception) {
            // parent fragment does not implement Listener
        }
    }

    override fun setUp() {}

    override fun setListeners() {
        binding.buttonOkay.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Runs after any dismissal, not only the okay tap, so the callback fires once each time
        // the dialog closes.
        doOnCancel?.onBookingCancelled()
    }
}
