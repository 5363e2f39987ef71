/*
 * Shows a message after a user says they did not go to a booking, with different wording for
 * walk-ins than for other reservation types, and one Okay button that closes it. getInstance packs
 * the booking into the arguments, and setUp reads it back into the injected
 * DetailBookingViewModel. initViews then picks the texts from that booking's reservationType, so
 * it relies on setUp having filled the view model first.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.BookingType
import com.vc.voco.features.bookings.viewmodels.DetailBookingViewModel
import org.koin.android.ext.android.inject

class DidNotGoBottomSheet : SeatedBottomSheetDialogFragment() {

    val viewModel: DetailBookingViewModel by inject()

    override fun setUp(view: View) {
        // A missing bundle or key leaves booking null, and initViews then keeps the layout's
        // default texts.
        viewModel.booking = arguments?.getSerializable(BOOKING) as Booking?
    }

    override fun initViews(view: View) {
        viewModel.booking?.let {
            when (it.reservationType) {
                BookingType.walk_in -> {
                    // INVISIBLE rather than GONE keeps the hidden view's space in the layout, so
                    // the other texts do not move.
                    view.findViewById<TextView>(R.id.textViewWeGetIt).visibility = View.INVISIBLE
                    view.findViewById<TextView>(R.id.textViewPrimary).text =resources.getString(R.string.thanks_for_letting_us_know)
                    view.findViewById<TextView>(R.id.textViewSecondary).text =resources.getString(R.string.we_hope_you)
                }
                else -> {
                    view.findViewById<TextView>(R.id.textViewWeGetIt).visibility = View.VISIBLE
                    view.findViewById<TextView>(R.id.textViewPrimary).text =resources.getString(R.string.stuff_happens)
                    view.findViewById<TextView>(R.id.textViewSecondary).text =resources.getString(R.string.empty_tables_hurt)
                }
            }
        }
    }

    override fun setListeners(view: View){
        view.findViewById<View>(R.id.buttonOkay).setOnSafeClickListener {
            dismissAllowingStateLoss()
        }
    }


    override fun onAppRefresh() {
        dismissAllowingStateLoss()
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_did_not_go
    }
    override fun setObservers(view: View) {
    }
    override fun getViewModelObject(): DetailBookingViewModel = viewModel

    companion object {
        const val TAG = "DidNotGoBottomSheet"
        const val BOOKING = "booking"
        fun getInstance(booking: Booking): DidNotGoBottomSheet {
            with(DidNotGoBottomSheet()) {
                val bundle = Bundle()
                bundle.putSerializable(BOOKING, booking)
                arguments = bundle
                return this
            }
        }
    }
}
