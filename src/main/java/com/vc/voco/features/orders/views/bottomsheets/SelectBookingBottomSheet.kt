/*
 * A bottom sheet that lists bookings passed in as a serializable list and reports the tapped one
 * to its parent fragment. getInstance puts the list into the arguments, and setUp hands it to
 * SelectBookingViewModel. initViews then builds the adapter from viewModel.bookingList, together
 * with item and see-more callbacks. A tap is resolved to a Booking through the view model by its
 * index. See-more replaces the shown list with getMoreBookingList. No LiveData is observed.
 */
package com.vc.voco.features.orders.views.bottomsheets

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.features.orders.viewmodels.SelectBookingViewModel
import com.vc.voco.features.manageTab.manageBookings.views.adapters.SelectBookingOrderAdapter

import org.koin.android.ext.android.inject

class SelectBookingBottomSheet: SeatedBottomSheetDialogFragment() {
    companion object {
        const val TAG = "SelectBookingBottomSheet"
        const val BOOKING_LIST = "bookingList"

        /**
         * An ArrayList is Serializable, so it can go into the Bundle, but every element must also
         * be serializable for the arguments to be saved.
         */
        fun getInstance(list: ArrayList<Any>): SelectBookingBottomSheet {
            return SelectBookingBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(BOOKING_LIST, list)
                }
            }
        }
    }
    val viewModel: SelectBookingViewModel by inject()
    override fun getViewModelObject(): SelectBookingViewModel {
        return viewModel
    }
    override fun setUp(view: View) {
        // When there are no arguments or the key is missing, the view model's list is left
        // untouched.
        arguments?.let { args ->
            @Suppress("UNCHECKED_CAST")
            (args.getSerializable(BOOKING_LIST))?.let {
                viewModel.setBookingList(it as ArrayList<Any>)
            }
        }
    }
    private lateinit var adapter : SelectBookingOrderAdapter
    override fun setObservers(view: View) = Unit

    private var listener: Listener? = null
    interface Listener {
        fun onBookingSelected(booking: Booking)
    }
    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A parent that is not a Listener throws a ClassCastException, which is swallowed, so
            // listener stays null and taps report nothing.
            listener = parentFragment as Listener?
        } catch (ignored: Exception) {
        }
    }

    override fun initViews(view: View) {
        // The adapter reads viewModel.bookingList when it is built, so setBookingList must already
        // have run for the passed bookings to appear.
        adapter = SelectBookingOrderAdapter(viewModel.bookingList, ::onItemSelected, ::onSeeMore)
        val orderList: RecyclerView = view.findViewById(R.id.recyclerView)
        orderList.adapter = adapter
    }

    override fun setListeners(view: View) {
        val backButton = view.findViewById<TextView>(R.id.textViewBack)
        backButton.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    /**
     * The index comes from the adapter, and getBooking maps it to a Booking. Selecting a booking
     * does not dismiss the sheet.
     */
    private fun onItemSelected(index: Int) {
        listener?.onBookingSelected(viewModel.getBooking(index))
    }

    private fun onSeeMore() {
        // The adapter list is replaced with whatever the view model returns for the expanded set.
        adapter.updateList(viewModel.getMoreBookingList())
    }

    override fun getLayout() = R.layout.bottom_sheet_select_booking

}
