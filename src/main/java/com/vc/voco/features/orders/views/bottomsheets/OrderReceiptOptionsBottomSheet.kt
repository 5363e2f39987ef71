/*
 * Shows a bottom sheet with camera, gallery and cancel rows for choosing where a receipt comes
 * from, and passes the first two choices to the fragment that hosts it. onAttach captures the
 * parent fragment as the listener before any views exist. setListeners then wires the clicks:
 * camera and gallery call that listener, and cancel only closes the sheet. Dependencies are
 * resolved lazily from Koin's root scope the first time they are read.
 */
package com.vc.voco.features.orders.views.bottomsheets

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.vc.voco.R
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CompoundUtility

import org.koin.android.ext.android.getKoin

class OrderReceiptOptionsBottomSheet: SeatedBottomSheetDialogFragment(false) {

    /**
     * Resolved on first access, which happens when the base class calls getViewModelObject.
     */
    val viewModel: BaseViewModel by lazy {
        getKoin().scopeRegistry.rootScope.get(BaseViewModel::class, null, null)
    }

    private val compoundUtility: CompoundUtility by lazy {
        getKoin().scopeRegistry.rootScope.get(CompoundUtility::class, null, null)
    }

    /**
     * Stays null when there is no parent fragment or the parent is not a Listener; the camera and
     * gallery clicks then do nothing.
     */
    private var listener: Listener? = null

    companion object {
        const val TAG = "OrderReceiptOptionsBottomSheet"
        fun newInstance(): OrderReceiptOptionsBottomSheet {
            return OrderReceiptOptionsBottomSheet()
        }
    }

    interface Listener {
        fun onCameraPressed()
        fun onGalleryPressed()
    }

    override fun initViews(view: View) {

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The nullable cast gives null when there is no parent. A parent that does not implement
        // Listener throws ClassCastException, which is swallowed here, leaving listener null.
        try {
            listener = parentFragment as Listener?
        } catch (e: Exception) {
        }
    }

    override fun setListeners(view: View) {
        val cameraButton = view.findViewById<LinearLayout>(R.id.camera)
        cameraButton.setOnSafeClickListener {
            listener?.onCameraPressed()
        }

        val galleryButton = view.findViewById<LinearLayout>(R.id.gallery)
        galleryButton.setOnSafeClickListener {
            listener?.onGalleryPressed()
        }

        val cancelButton = view.findViewById<LinearLayout>(R.id.cancel)
        cancelButton.setOnSafeClickListener {
            // Allowing state loss lets the sheet close even after the host has saved its state,
            // where a plain dismiss would throw.
            dismissAllowingStateLoss()
        }
    }

    override fun setObservers(view: View) {

    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_order_receipt_options
    }

    override fun getViewModelObject(): BaseViewModel {
        return viewModel
    }

    override fun setUp(view: View) {

    }

}
