/*
 * A bottom sheet for a booking whose receipt is missing. It loads the booking from its arguments
 * into the injected ReceiptViewModel, then lets the user close the sheet, open a help chat, or
 * open the statement upload sheet. When a nested upload sheet reports success, this sheet
 * dismisses itself and passes the event on to the parent fragment's Listener, if there is one.
 * Create it through getInstance, because setUp reads the booking back from the arguments.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.View
import com.dranebex.ui.Dranebex
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.toDataBooking
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility
import com.vc.voco.features.uploadreceipt.viewmodles.ReceiptViewModel
import com.vc.voco.features.uploadreceipt.views.bottomsheet.GalleryBottomSheet
import com.vc.voco.features.uploadreceipt.views.bottomsheet.UploadBookingReceiptBottomSheet
import org.koin.android.ext.android.inject

class ForgetReceiptBottomSheet : SeatedBottomSheetDialogFragment(),
    GalleryBottomSheet.Listener, UploadBookingReceiptBottomSheet.Listener {

    val viewModel: ReceiptViewModel by inject()
    protected val amplitudeUtility: AmplitudeUtility by inject()
    private val userEventsUtility: UserEventsUtility by inject()

    /**
     * Set in onAttach from the parent fragment. It stays null when there is no parent fragment, or
     * when the parent does not implement Listener (the cast failure is swallowed). In that case
     * upload events go no further.
     */
    var doOnUploadReceipt: Listener? = null

    interface Listener {
        fun onBookingReceiptUploaded(callback : () -> Unit, isUploadAgain: Boolean)
    }

    override fun getViewModelObject(): ReceiptViewModel = viewModel

    override fun getLayout(): Int = R.layout.bottom_sheet_forgot_receipt

    override fun onCancel() {}

    override fun setUp(view: View) {
        // The booking comes back from the BOOKING argument and is converted before the view model
        // gets it. If the argument is missing, no booking is set.
        viewModel.refreshValues()
        (arguments?.getSerializable(BOOKING) as Booking?)?.let { viewModel.setBooking1(it.toDataBooking()) }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            doOnUploadReceipt = parentFragment as Listener?
        } catch (e: Exception) {
            // ignore
        }
    }

    override fun setObservers(view: View) {
    }

    override fun initViews(view: View) {}

    override fun setListeners(view: View) {
        view.findViewById<View>(R.id.textViewClose).setOnSafeClickListener {
            dismissAllowingStateLoss()
        }

        view.findViewById<View>(R.id.buttonGetHelp).setOnSafeClickListener {
            activity?.let { activity ->
                if (viewModel.isUAT || viewModel.isStaging) return@setOnSafeClickListener
                amplitudeUtility.logAppChatOpened(AmplitudeConstants.ChatSource.ForgotReceipt)
                userEventsUtility.logAppChatOpened(AmplitudeConstants.ChatSource.ForgotReceipt)
                // Chat opens only when a user id is known, and user attributes are set up before
                // opening.
                viewModel.userId?.let {
                    SeatedUtils.setupDranebexUserAttributes(activity, it)
                    Dranebex.getInstance().open()
                }
            }
        }

        view.findViewById<View>(R.id.buttonVerifyWithStatement).setOnSafeClickListener {
                // The booking goes to the upload sheet with false and the bookings-tab origin.
                openBottomSheet(UploadBookingReceiptBottomSheet.getInstance(viewModel.getBooking(), false, CommonEventConstants.ReceiptUploadedOrigin.bookingsTab), "UploadBookingReceiptBottomSheet")
        }
    }

    /**
     * This sheet closes itself, then tells the parent with isUploadAgain false and its own dismiss
     * as the callback.
     */
    override fun onReceiptUploaded() {
        dismissAllowingStateLoss()
        doOnUploadReceipt?.onBookingReceiptUploaded(this::dismiss, false)
    }

    override fun onAppRefresh() {
        dismissAllowingStateLoss()
    }

    companion object {
        const val TAG: String = "forget_receipt_bottom_sheet"
        const val BOOKING: String = "booking"

        /**
         * Storing the booking under BOOKING in the arguments keeps it available to setUp when the
         * fragment is recreated.
         */
        fun getInstance(booking: Booking): ForgetReceiptBottomSheet {
            val receiptBottomSheet = ForgetReceiptBottomSheet()
            val bundle = Bundle()
            bundle.putSerializable(BOOKING, booking)
            receiptBottomSheet.arguments = bundle
            return receiptBottomSheet
        }
    }

    /**
     * Runs the caller's callback first, then forwards to the parent the same way onReceiptUploaded
     * does.
     */
    override fun onBookingReceiptUploaded(callback: () -> Unit, isUploadAgain: Boolean) {
        callback.invoke()
        doOnUploadReceipt?.onBookingReceiptUploaded(this::dismiss, false)
    }
}
