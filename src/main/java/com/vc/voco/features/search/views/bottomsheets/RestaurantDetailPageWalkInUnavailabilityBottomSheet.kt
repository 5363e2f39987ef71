/*
 * Shows a static walk-in unavailability notice as a bottom sheet, created through newInstance. The
 * close and got-it buttons both just dismiss it, and the setup, view and observer hooks are left
 * empty.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.view.View
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.search.viewmodels.RestaurantDetailPageViewModel
import org.koin.android.ext.android.inject

class RestaurantDetailPageWalkInUnavailabilityBottomSheet :
    SeatedBottomSheetDialogFragment(true) {

    companion object {
        const val TAG = "restaurant_detail_page_walk_in_unavailability_bottom_sheet"

        fun newInstance() = RestaurantDetailPageWalkInUnavailabilityBottomSheet()
    }

    override fun getLayout() = R.layout.restaurant_detail_page_walk_in_unavailability_bottom_sheet

    private val viewModel: RestaurantDetailPageViewModel by inject()

    override fun initViews(view: View) {}

    override fun setListeners(view: View) {
        with(view) {
            // dismissAllowingStateLoss lets the sheet close even after the host has saved its
            // state.
            findViewById<View>(R.id.closeButton).setOnSafeClickListener {
                dismissAllowingStateLoss()
            }

            findViewById<View>(R.id.gotItButton).setOnSafeClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun setObservers(view: View) {}

    override fun setUp(view: View) {}
}
