/*
 * Shows a bottom sheet for a booking, with buttons to close it, open a help chat, or verify the
 * booking by stacking an UploadBookingReceiptBottomSheet. getInstance puts the booking in the
 * arguments, and setUp copies it into receiptViewModel, where the verify button reads it. When an
 * upload finishes, the listener callbacks close this sheet and pass the event to the parent
 * fragment if that fragment implements Listener.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.content.Context
import android.os.Bundle
import com.dranebex.ui.Dranebex
import com.bribenor.data.dto.Booking
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.databinding.BottomSheetForgotReceiptBinding
import com.vc.voco.features.auth.AuthViewModel
import com.vc.voco.features.uploadreceipt.viewmodles.ReceiptViewModel
import com.vc.voco.features.uploadreceipt.views.bottomsheet.GalleryBottomSheet
import com.vc.voco.features.uploadreceipt.views.bottomsheet.UploadBookingReceiptBottomSheet
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class ForgetReceiptBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetForgotReceiptBinding>(),
    GalleryBottomSheet.Listener, UploadBookingReceiptBottomSheet.Listener {
    interface Listener {
        fun onBookingReceiptUploaded(callback: () -> Unit, isUploadAgain: Boolean)
    }

    /**
     * Set in onAttach; stays null when there is no parent fragment or the parent does not
     * implement Listener, so every forward uses a safe call.
     */
    var doOnUploadReceipt: Listener? = null
    private val authViewModel: AuthViewModel by viewModel()
    private val receiptViewModel: ReceiptViewModel by viewModel()
    protected val commonEventUtility: CommonEventUtility by inject()
    override fun getLayout(): Int {
        return R.layout.bottom_sheet_forgot_receipt
    }

    override fun setUp() {
        receiptViewModel.refreshValues()
        // With no arguments or no stored booking, nothing is set on receiptViewModel, and the
        // verify button later passes whatever getBooking returns.
        val booking = arguments?.getSerializable(BOOKING) as Booking?
        booking?.let {
            receiptViewModel.setBooking1(booking)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // The parent fragment is not required to implement Listener
        try {
            // A null parentFragment casts to null, while a parent of another type throws
            // ClassCastException and is silently caught.
            doOnUploadReceipt = parentFragment as Listener?
        } catch (ex: Exception) {
        }
    }

    override fun initViews(binding: BottomSheetForgotReceiptBinding) {
    }

    override fun setListeners() {
        binding.textViewClose.setOnSafeClickListener {
             dismissAllowingStateLoss()

        }

        binding.buttonGetHelp.setOnSafeClickListener {
            activity?.let { activity ->
                if (!authViewModel.isUAT() && !authViewModel.isStaging()) {
                    commonEventUtility.logAppChatOpened(CommonEventConstants.ChatSource.ForgotReceipt)
                    authViewModel.getUserId()?.let { userId ->
                        SeatedUtils.setupDranebexUserAttributes(activity, userId)
                        Dranebex.getInstance().open()
                    }
                }

            }
        }

        binding.buttonVerifyWithStatement.setOnSafeClickListener {
            // The false argument and the bookingsTab origin tell the upload sheet this is a first
            // upload made from the bookings tab.
            openBottomSheet(
                UploadBookingReceiptBottomSheet.getInstance(
                    receiptViewModel.getBooking(),
                    false,
                    CommonEventConstants.ReceiptUploadedOrigin.bookingsTab
                ),
                "UploadBookingReceiptBottomSheet"
            )


        }
    }

    override fun onCancel() {
    }

    override fun onAppRefresh() {
        dismissAllowingStateLoss()
    }

    override fun onReceiptUploaded() {
        dismissAllowingStateLoss()
        // Forwards with isUploadAgain false and this sheet's dismiss as the callback, even though
        // the sheet was already dismissed on the line above.
        doOnUploadReceipt?.onBookingReceiptUploaded(::dismiss, false)
    }

    override fun onBookingReceiptUploaded(callback: () -> Unit, isUploadAgain: Boolean) {
        // Runs the caller's callback first, then forwards this sheet's own dismiss as the callback
        // to the parent.
        callback()
        doOnUploadReceipt?.onBookingReceiptUploaded(::dismiss, false)
    }

    override fun setSecure(): Boolean = true

    companion object {
        const val TAG = "forget_receipt_bottom_sheet"
        const val BOOKING = "booking"

        fun getInstance(booking: Booking): ForgetReceiptBottomSheet {
            val fragment = ForgetReceiptBottomSheet()
            fragment.arguments = Bundle().apply {
                putSerializable(BOOKING, booking)
            }
            return fragment
        }
    }
}
