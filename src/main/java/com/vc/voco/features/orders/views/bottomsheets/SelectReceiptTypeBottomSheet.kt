/*
 * Lets the user choose pickup, delivery or dine-in for a receipt and reports the choice to the
 * parent fragment through Listener. setUp asks the injected view model to fetch bookings and shows
 * a progress bar. The observer on uploadReceiptBookings then shows either the dine-in-available
 * views or the dine-in-unavailable views, and hides the progress bar. The dine-in click reads the
 * same value again, so it passes the bookings on only after a successful fetch has arrived.
 */
package com.vc.voco.features.orders.views.bottomsheets

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer

import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.features.orders.viewmodels.SelectReceiptTypeViewModel

import io.reactivex.rxjava3.core.Notification

import org.koin.android.ext.android.inject

class SelectReceiptTypeBottomSheet : SeatedBottomSheetDialogFragment() {

    companion object {

        const val TAG = "SelectReceiptTypeBottomSheet"

        /**
         * Takes no arguments, so the sheet has no state until its own fetch completes.
         */
        fun getInstance(): SelectReceiptTypeBottomSheet {
            return SelectReceiptTypeBottomSheet()
        }
    }

    private lateinit var wrapper: ConstraintLayout
    private lateinit var dineAvailableDivider: View
    private lateinit var dineAvailableTitle: TextView
    private lateinit var dineAvailableImage: ImageView
    private lateinit var dineUnAvailableDivider: View
    private lateinit var dineUnAvailableTitle: TextView
    private lateinit var dineUnAvailableImage: ImageView
    private lateinit var dineUnAvailableDetails: TextView
    private lateinit var deliveryImage: ImageView
    private lateinit var pickupImage: ImageView
    private var listener: Listener? = null

    override fun getViewModelObject(): SelectReceiptTypeViewModel = viewModel

    override fun setUp(view: View) {
        // The result is not returned here; it arrives later through the observer registered in
        // setObservers.
        viewModel.fetchData()
        showProgressBar()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent makes the nullable cast yield null without throwing. In both that case
            // and the caught one, listener stays null and the safe calls below turn every
            // selection into a no-op.
            listener = parentFragment as Listener?
        } catch (e: Exception) {
            // parent fragment does not implement Listener
        }
    }

    override fun initViews(view: View) {
        dineAvailableDivider = view.findViewById(R.id.firstDivider)
        dineAvailableTitle = view.findViewById(R.id.dineInAvailableTitle)
        dineAvailableImage = view.findViewById(R.id.dineInAvailableImage)
        dineUnAvailableDivider = view.findViewById(R.id.fifthDivider)
        dineUnAvailableTitle = view.findViewById(R.id.dineInUnAvailableTitle)
        dineUnAvailableImage = view.findViewById(R.id.dineInUnAvailableImage)
        dineUnAvailableDetails = view.findViewById(R.id.dineInUnAvailableDetails)
        deliveryImage = view.findViewById(R.id.deliveryImage)
        pickupImage = view.findViewById(R.id.pickUpImage)
        wrapper = view.findViewById(R.id.wrapper)
    }

    override fun setListeners(view: View) {
        view.findViewById<ImageView>(R.id.closeButton).setOnSafeClickListener {
            // Dismisses even if the host has already saved its state, instead of throwing.
            dismissAllowingStateLoss()
        }
        pickupImage.setOnSafeClickListener {
            listener?.onPickupSelected()
        }
        deliveryImage.setOnSafeClickListener {
            listener?.onDeliverySelected()
        }
        dineAvailableImage.setOnSafeClickListener {
            (viewModel.uploadReceiptBookings.value as Notification<ArrayList<Any>>?)?.value?.let {
                listener?.onDineInSelected(it)
            }
        }
    }

    override fun setObservers(view: View) {
        viewModel.uploadReceiptBookings.observe(this, Observer<Notification<ArrayList<Any>>> {
            // The dine-in option appears only with no error and at least one booking. For example,
            // a successful fetch returning an empty list falls through to the unavailable branch
            // below.
            if (it.error == null && !it.value!!.isEmpty()) {
                dineAvailableDivider.visibility = View.VISIBLE
                dineAvailableTitle.visibility = View.VISIBLE
                dineAvailableImage.visibility = View.VISIBLE
                dineUnAvailableDivider.visibility = View.GONE
                dineUnAvailableTitle.visibility = View.GONE
                dineUnAvailableImage.visibility = View.GONE
                dineUnAvailableDetails.visibility = View.GONE
                wrapper.visibility = View.GONE
                hideProgressBar()
                return@Observer
            }
            // The error is cast to the network error model before the base class handles it. The
            // unavailable layout is still shown afterwards.
            it.error?.let { error ->
                doOnError(error as SeatedNetworkErrorModel)
            }
            // Reached both for errors and for empty booking lists.
            dineAvailableDivider.visibility = View.GONE
            dineAvailableTitle.visibility = View.GONE
            dineAvailableImage.visibility = View.GONE
            dineUnAvailableDivider.visibility = View.VISIBLE
            dineUnAvailableTitle.visibility = View.VISIBLE
            dineUnAvailableImage.visibility = View.VISIBLE
            dineUnAvailableDetails.visibility = View.VISIBLE
            wrapper.visibility = View.GONE
            hideProgressBar()
        })
    }

    /**
     * Koin resolves this lazily, on its first access in setUp or getViewModelObject.
     */
    val viewModel: SelectReceiptTypeViewModel by inject()

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_select_receipt_type
    }

    /**
     * Implemented by the parent fragment. onDineInSelected receives the fetched bookings list
     * unchanged.
     */
    interface Listener {
        fun onDeliverySelected()
        fun onPickupSelected()
        fun onDineInSelected(bookingList: ArrayList<Any>)
    }
}
