package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import androidx.fragment.app.Fragment

/** Supplies the fragment that owns the store of the detail booking view model. */
class DetailBookingViewModelFragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {
    /**
     * Always returns the constructor fragment, so its store holds this view model.
     */
    override operator fun invoke(): Fragment = fragment
}
