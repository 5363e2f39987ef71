/*
 * Shows a bottom sheet whose continue button dismisses it, and an app refresh dismisses it too.
 * getInstance stores the upload-again flag in the arguments bundle, and setUp reads it back into a
 * field. In onAttach, the parent fragment is kept as the Listener when it implements that
 * interface.
 */
package com.vc.voco.features.uploadreceipt.views.bottomsheet

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.uploadreceipt.viewmodles.ReceiptViewModel
import org.koin.android.ext.android.getKoinScope

class BookingReceiptUploadedBottomSheet : SeatedBottomSheetDialogFragment() {

    companion object {
        const val TAG = "receipt_uploaded_bottom_sheet"
        const val IS_UPLOAD_RECEIPT_AGAIN = "is_upload_receipt_again"

        /**
         * The flag goes into arguments rather than a constructor parameter, so it survives the
         * system recreating the fragment.
         */
        fun getInstance(uploadReceiptAgain:Boolean): BookingReceiptUploadedBottomSheet {
            return BookingReceiptUploadedBottomSheet().apply {
                val bundle = Bundle().apply { putBoolean(IS_UPLOAD_RECEIPT_AGAIN, uploadReceiptAgain) }
                arguments = bundle
            }
        }
    }

    /**
     * Set in setUp from the arguments; it stays false when there are no arguments or the key is
     * absent.
     */
    private var isUploadReceiptAgain: Boolean = false

    private var listener: Listener? = null

    /**
     * Resolved from the Koin scope on the first getViewModel call and reused after that;
     * SYNCHRONIZED makes concurrent first calls share one instance.
     */
    private val viewModelDelegate: Lazy<ReceiptViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { getKoinScope().get() }

    fun getViewModel() = viewModelDelegate.value

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A parent that does not implement Listener throws ClassCastException, which is swallowed
        // and leaves listener null; with no parent fragment, the cast of null just yields null.
        try {
            listener = parentFragment as Listener?
        } catch (_: Exception) {
        }
    }

    override fun setUp(view: View) {
        isUploadReceiptAgain = arguments?.getBoolean(IS_UPLOAD_RECEIPT_AGAIN) ?: false
    }

    override fun getLayout() = R.layout.bottom_sheet_booking_receipt_uploaded

    override fun initViews(view: View) {}

    override fun setListeners(view: View) {
        view.findViewById<View>(R.id.continueButton).setOnSafeClickListener {
            // dismissAllowingStateLoss still dismisses after the state has been saved, whereas
            // plain dismiss would throw there.
            dismissAllowingStateLoss()
        }
    }

    override fun setObservers(view: View) {}

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }

    override fun onAppRefresh() {
        // A refresh closes the sheet the same way the continue button does.
        dismissAllowingStateLoss()
    }

    interface Listener {

        fun onCancel()

    }

}
