/*
 * Shows a sheet confirming that a booking was cancelled and reports its closing to the parent
 * fragment. getInstance stores a flag in the arguments. initViews reads that flag and, when it is
 * true, swaps the three texts for modification-cancellation wording. onAttach looks up the parent
 * as a Listener, and onDismiss calls it once the sheet closes.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import org.koin.android.ext.android.inject

/**
 * -----------------------------------------------------------------------------
 * [BookingCancelledBottomSheet]
 * -----------------------------------------------------------------------------
 * Sheet with a message indicating that the booking has been successfully cancelled.
 *
 * -----------------------------------------------------------------------------
 */
class BookingCancelledBottomSheet : SeatedBottomSheetDialogFragment() {

    //region ----- Implementations -----

    val viewModel by inject<BaseViewModel>()
    override fun getViewModelObject() = viewModel

    /**
     * Set from the parent fragment in onAttach; it stays null when there is no parent or the
     * parent is not a Listener, and then onDismiss notifies no one.
     */
    var doOnCancel: Listener? = null

    //endregion
    override fun setUp(view: View) {}
    override fun setObservers(view: View) {}
    override fun getLayout() = R.layout.bottom_sheet_booking_canceled

    override fun initViews(view: View) {
        // With no arguments or no entry under the key, this is null and the layout's default texts
        // stay.
        val isRed = arguments?.getSerializable(IS_RED_MOD) as Boolean?
        if (isRed == true){
            view.findViewById<TextView>(R.id.textView9).text = getString(R.string.cancel_modification)
            view.findViewById<TextView>(R.id.textView10).text = getString(R.string.still_reservation)
            view.findViewById<TextView>(R.id.textView11).text = getString(R.string.modification_cancellation_detail)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent that isn't a Listener throws ClassCastException here, which is swallowed, so
        // doOnCancel stays null.
        try {
            doOnCancel = this.parentFragment as Listener?
        } catch (e: Exception) {}
    }

    override fun setListeners(view: View) {
        view.findViewById<Button>(R.id.button3).setOnSafeClickListener {
            this.dismissAllowingStateLoss()
        }
    }
    
    /**
     * Runs whenever the dialog is dismissed, whether by the button or by any other close, so the
     * parent hears onBookingCancelled however the sheet closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        doOnCancel?.onBookingCancelled()
    }
    
    interface Listener {
        fun onBookingCancelled()
    }
    
    companion object {
        const val TAG = "CancelBookingBottomSheet"
        const val IS_RED_MOD = "is_red_mod"
        /**
         * The flag travels in the arguments Bundle rather than a field, so a sheet the system
         * recreates still reads it in initViews.
         */
        fun getInstance(isResMod: Boolean): BookingCancelledBottomSheet {
            val bottomSheet = BookingCancelledBottomSheet()
            val args = Bundle()
            args.putSerializable(IS_RED_MOD, isResMod)
            bottomSheet.arguments = args
            return bottomSheet
        }
    }
    
}
