/*
 * Shows a bottom sheet of bookings and reports the one the user taps. getInstance puts the list
 * and origin into the fragment arguments and hands the optional callback to the injected
 * SelectBookingViewModel. setUp then copies the list into that view model, and initViews builds
 * the adapter from it. A tap goes to both the stored callback and the parent fragment's Listener,
 * each with the origin read back from the arguments.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.content.Context
import android.os.Bundle
import com.bribenor.data.dto.Booking
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.ReceiptUploadedOrigin
import com.vc.voco.databinding.BottomSheetSelectBookingBinding
import com.vc.voco.features.manageTab.manageBookings.viewmodels.SelectBookingViewModel
import com.vc.voco.features.manageTab.manageBookings.views.adapters.SelectBookingOrderAdapter
import org.koin.android.ext.android.inject

class SelectBookingBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetSelectBookingBinding>(true, false) {

    private val bookingSelectionViewModel: SelectBookingViewModel by inject()
    private var listener: Listener? = null
    private var adapter: SelectBookingOrderAdapter? = null

    companion object {
        const val TAG = "SelectBookingBottomSheet"
        const val BOOKING_LIST = "bookingList"
        const val SOURCE = "source"
        fun getInstance(
            list: ArrayList<Any>,
            receiptUploadedOrigin: ReceiptUploadedOrigin,
            callbackListener: ((Booking, ReceiptUploadedOrigin) -> Unit)? = null
        ): SelectBookingBottomSheet {
            val fragment = SelectBookingBottomSheet()
            val args = Bundle()
            args.putSerializable(BOOKING_LIST, list)
            args.putSerializable(SOURCE, receiptUploadedOrigin)
            // The callback is kept in the view model, not in the arguments, so only the list and
            // origin are read back from the Bundle in setUp and onItemSelected.
            fragment.bookingSelectionViewModel.setbookingCallback(callbackListener)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_select_booking
    }

    override fun setUp() {
        arguments?.let {
            val bookingList = it.getSerializable(BOOKING_LIST)
            // A missing list leaves the view model untouched; the unchecked cast assumes
            // getInstance stored an ArrayList<Any>.
            if (bookingList != null) bookingSelectionViewModel.setBookingList(bookingList as ArrayList<Any>)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent gives a null listener. A parent that does not implement Listener
            // throws a cast exception, which is swallowed and also leaves listener null, so only
            // the callback path reports the selection.
            listener = parentFragment as Listener?
        }catch(ex: Exception) {
        }
    }

    override fun initViews(binding: BottomSheetSelectBookingBinding) {
        adapter = SelectBookingOrderAdapter(bookingSelectionViewModel.getBookingList_2(), ::onItemSelected, ::onSeeMore)
        binding.recyclerView.adapter = adapter
    }

    override fun setListeners() {
        binding.textViewBack.setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun onItemSelected(position: Int) {
        // Relies on getInstance having stored SOURCE; the cast to a non-null type throws if it is
        // absent.
        val origin = arguments?.getSerializable(SOURCE) as ReceiptUploadedOrigin
        // Both notifications get the booking at the same position, which is looked up from the
        // view model each time.
        bookingSelectionViewModel.getBookingCallbackListener()?.invoke(bookingSelectionViewModel.getBooking(position), origin)
        listener?.onBookingSelected(bookingSelectionViewModel.getBooking(position), origin)
    }

    private fun onSeeMore() {
        // The adapter is handed whatever list getMoreBookingList returns from the view model.
        adapter?.updateList(bookingSelectionViewModel.getMoreBookingList())
    }

    interface Listener {
        fun onBookingSelected(booking: Booking, receiptUploadedOrigin: ReceiptUploadedOrigin)
    }

}
