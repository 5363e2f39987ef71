/*
 * Shows a short acknowledgement after the user says they did not go to a booking, with wording
 * chosen by booking type. Unlike the detail sheets it extends
 * SeatedBottomSheetDialogBindingFragment directly and keeps its own DetailBookingViewModel from
 * Koin. setUp reads the booking from the arguments into that view model, initViews picks the texts
 * from it, and the Okay button or an app refresh dismisses the sheet.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.os.Bundle
import android.view.View
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BookingType
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.databinding.BottomSheetDidNotGoBinding
import com.vc.voco.features.manageTab.manageBookings.viewmodels.DetailBookingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class DidNotGoBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetDidNotGoBinding>() {

    companion object {
        const val TAG = "DidNotGoBottomSheet"
        /**
         * Argument key shared by getInstance and setUp.
         */
        const val BOOKING = "booking"

        fun getInstance(booking: Booking): DidNotGoBottomSheet {
            return DidNotGoBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(BOOKING, booking)
                }
            }
        }
    }

    private val bookingViewModel: DetailBookingViewModel by viewModel()

    override fun setUp() {
        // A missing argument leaves booking null, and then initViews changes nothing, so the
        // layout's own texts show.
        bookingViewModel.booking = arguments?.getSerializable(BOOKING) as Booking?
    }

    override fun initViews(binding: BottomSheetDidNotGoBinding) {
        bookingViewModel.booking?.let { booking ->
            when (booking.reservationType) {
                // Walk-ins get a thank-you message with the we-get-it line hidden but still taking
                // its space, since INVISIBLE keeps layout unlike GONE; every other type gets the
                // empty-tables message with that line shown.
                BookingType.walk_in -> {
                    binding.textViewWeGetIt.visibility = View.INVISIBLE
                    binding.textViewPrimary.text = resources.getString(R.string.thanks_for_letting_us_know)
                    binding.textViewSecondary.text = resources.getString(R.string.we_hope_you)
                }
                else -> {
                    binding.textViewWeGetIt.visibility = View.VISIBLE
                    binding.textViewPrimary.text = resources.getString(R.string.stuff_happens)
                    binding.textViewSecondary.text = resources.getString(R.string.empty_tables_hurt)
                }
            }
        }
    }

    override fun setListeners() {
        binding.buttonOkay.setOnSafeClickListener {
            this.dismissAllowingStateLoss()
        }
    }

    override fun onAppRefresh() {
        this.dismissAllowingStateLoss()
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_did_not_go
    }
}
