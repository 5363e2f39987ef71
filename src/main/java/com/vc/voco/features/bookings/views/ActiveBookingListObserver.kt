package com.vc.voco.features.bookings.views

import androidx.lifecycle.Observer
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.features.bookings.views.adapters.StickHeaderItemDecoration
import io.reactivex.rxjava3.core.Notification

/**
 * Shows each active bookings result of ActiveBookingFragment's view model: the pull-to-refresh
 * spinner and the progress bar stop, a list replaces the adapter's rows (the first one also pins
 * the section headers), an error goes to the fragment's error dialog.
 */
class ActiveBookingListObserver(private val fragment: ActiveBookingFragment) : Observer<Notification<ArrayList<Any>>> {

    private var isHeaderDecorationAdded = false

    override fun onChanged(value: Notification<ArrayList<Any>>) {
        fragment.pullToRefresh.isRefreshing = false
        fragment.hideProgressBar()
        if (value.error == null) {
            fragment.adapter.updateList(value.value ?: arrayListOf<Any>())
            if (!isHeaderDecorationAdded) {
                fragment.recyclerViewActiveBooking.addItemDecoration(StickHeaderItemDecoration(fragment.adapter))
                isHeaderDecorationAdded = true
            }
        } else {
            fragment.doOnError(value.error as SeatedNetworkErrorModel, null)
        }
    }
}
