/*
 * Shows a confirmation bottom sheet after a receipt upload and tells the parent fragment when it
 * closes. The parent is captured as the listener in onAttach, and the continue button only
 * dismisses the sheet. The callback is fired from onDismiss, so closing the sheet with the button
 * or in any other way reaches the parent.
 */
package com.vc.voco.features.orders.views.bottomsheets

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button

import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener

import org.koin.android.ext.android.getKoin

class OrderReceiptUploadedBottomSheet: SeatedBottomSheetDialogFragment() {

    val viewModel: BaseViewModel by lazy {
        getKoin().scopeRegistry.rootScope.get(BaseViewModel::class, null, null)
    }

    /**
     * Null when there is no parent fragment or the parent does not implement Listener; dismissal
     * then just closes the sheet.
     */
    private var onReceiptUploaded: Listener? = null

    companion object {
        const val TAG = "receipt_uploaded_bottom_sheet"

        fun getInstance(): OrderReceiptUploadedBottomSheet {
            val fragment = OrderReceiptUploadedBottomSheet()
            // An empty Bundle is attached so that the arguments are never null, even though
            // nothing is stored in them.
            fragment.arguments = Bundle()
            return fragment
        }
    }

    interface Listener {
        fun onReceiptUploaded()
    }

    override fun initViews(view: View) {
    }

    override fun getViewModelObject(): BaseViewModel {
        return viewModel
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A missing parent yields null. A parent of the wrong type throws ClassCastException,
        // which is caught here.
        try {
            onReceiptUploaded = parentFragment as Listener?
        } catch (e: Exception) {
        }
    }

    override fun setListeners(view: View) {
        view.findViewById<Button>(R.id.continueButton).setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The parent is notified before super.onDismiss, so its handler runs before the base class
        // finishes closing the dialog.
        onReceiptUploaded?.onReceiptUploaded()
        super.onDismiss(dialog)
    }

    override fun setObservers(view: View) {
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_order_receipt_uploaded
    }

    override fun setUp(view: View) {

    }

}
