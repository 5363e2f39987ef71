/*
 * Shows the user's past orders in a RecyclerView, with pull-to-refresh and an empty state.
 * initViews reads partner business IDs from remote config, picking the staging or production
 * lookup. In that callback it builds the adapter with a single loading row, attaches it and starts
 * the first fetch. setObservers turns each pastOrderList emission into list contents, the empty
 * state or an error. Row callbacks open the restaurant detail sheet or one of three rejection
 * sheets, and each sheet opening is logged. The adapter is shared state between the remote-config
 * callback and the observer.
 */
package com.vc.voco.features.orders.views

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Order
import com.vc.voco.core.models.OrderReceiptRejection
import com.vc.voco.core.models.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility
import com.vc.voco.features.bookings.views.bottomsheets.RejectionReasonsFreePassBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.RejectionReasonsHardRejectionBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.RejectionReasonsSoftRejectionBottomSheet
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.orders.viewmodels.PastOrderViewModel
import com.vc.voco.features.orders.views.adapters.OrderRecyclerViewAdapter
import com.vc.voco.features.bookings.views.adapters.StickHeaderItemDecoration
import com.vc.voco.features.search.views.bottomsheets.RestaurantDetailPageBottomSheet
import org.koin.android.ext.android.inject

class PastOrderFragment : SeatedBaseFragment<ViewDataBinding>() {

    private val viewModel: PastOrderViewModel by inject()
    private val userEventsUtility: UserEventsUtility by inject()
    private val amplitudeUtility: AmplitudeUtility by inject()
    /**
     * Assigned only inside the remote-config callbacks in initViews, so it can still be unset when
     * the observer runs; the observer checks isInitialized before touching it.
     */
    internal lateinit var adapter: OrderRecyclerViewAdapter

    override fun getLayout(): Int {
        return R.layout.fragment_past_order
    }

    override fun getViewModelObject(): PastOrderViewModel {
        return viewModel
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
    }

    /**
     * The spinner is turned on here and only turned off by the pastOrderList observer, so it stays
     * visible until the next emission, whether that emission is a list or an error.
     */
    override fun setListeners(view: View) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).setOnRefreshListener {
            viewModel.fetchData(isPullRefresh = true)
            requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).isRefreshing = true
        }
    }

    override fun onResume() {
        super.onResume()

        // The counts are read from the view model at resume time, so they reflect whatever list
        // sizes it holds at that moment. The earned size is sent as the delivery count and the
        // rejected size as the pickup count.
        amplitudeUtility.logOrderTabViewed(
                section = AmplitudeConstants.Section.Past,
                deliveryOrderCount = viewModel.rewardEarnedListSize,
                pickupOrderCount = viewModel.rewardRejectedListSize,
        )
    }

    /**
     * Passed to the adapter as the row callback. It opens the detail sheet under a fixed tag, then
     * records a viewed-content event.
     */
    internal fun openRestaurant(restaurant: Restaurant) {


        this.openBottomSheet(
                RestaurantDetailPageBottomSheet
                        .newInstance(
                                restaurant
                        ),
                "restaurant_detail_bottom_sheet_fragment"
        )
        userEventsUtility.logCustomViewedEvent("EVENT_NAME_VIEWED_CONTENT", "dineList")
    }


    override fun setObservers(view: View) {
        viewModel.pastOrderList.observe(viewLifecycleOwner, Observer { itItem ->
            if(requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).isRefreshing){
                requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).isRefreshing = false
            }
            // A null error is taken to mean that value holds the list; the two !! below throw if
            // value is also null. A non-null error is cast to SeatedNetworkErrorModel for
            // doOnError, and that cast throws for any other error type.
            when(itItem.error) {
                null -> {
                    if (itItem.value!!.isNotEmpty()) {
                        // If no adapter exists yet, the list itself is skipped, but the visibility
                        // changes below still apply.
                        if (::adapter.isInitialized) {
                            adapter.updateList(itItem.value!!)
                            val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerViewPastOrder)
                            // This runs on every non-empty emission, so the check keeps a single
                            // sticky-header decoration. For example, on a second refresh the
                            // decoration is found at index 0, none() returns false and no second
                            // copy is added.
                            if ((0 until recyclerView.itemDecorationCount).none { index -> recyclerView.getItemDecorationAt(index) is StickHeaderItemDecoration })
                            recyclerView.addItemDecoration(
                                StickHeaderItemDecoration(adapter)
                            )
                        }
                        requireView().findViewById<RecyclerView>(R.id.recyclerViewPastOrder).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.viewEmptyView).visibility = View.GONE
                    } else {
                        requireView().findViewById<RecyclerView>(R.id.recyclerViewPastOrder).visibility = View.GONE
                        // Fixed text overrides whatever title the layout holds for this empty
                        // state.
                        requireView().findViewById<TextView>(R.id.textViewTitle).text = "No Past Pickup or Delivery Orders"
                        requireView().findViewById<View>(R.id.viewEmptyView).visibility = View.VISIBLE
                        // Rebound on every empty emission, replacing the previous listener. It
                        // asks the dashboard to switch to the search tab through the order-to-home
                        // navigation action.
                        requireView().findViewById<Button>(R.id.buttonBrowseRestaurant).setOnSafeClickListener {
                            (requireActivity() as DashboardActivity?).let { dashboardActivity ->
                                dashboardActivity?.navigateToSearchTabOnDineIn(R.id.action_navigation_order_to_navigation_home)
                            }
                        }
                    }
                } else -> doOnError(itItem.error as SeatedNetworkErrorModel, null)
            }
        })
    }

    /**
     * If the fragment has no activity here, nothing is built and no fetch starts. The two branches
     * differ only in which remote-config lookup supplies the partner IDs. The lookup returns
     * through a callback, so the adapter and the first fetch wait for it. fetchData(false) runs
     * only after the adapter is attached, so the first result has a list to land in.
     */
    override fun initViews(view: View) {

        getActivity()?.let { fragmentActivity ->
            if (viewModel.isStaging()) {
                RemoteConfigUtility.getPartnerBusinessIdsStag(fragmentActivity) { partnerIDs ->
                    adapter = OrderRecyclerViewAdapter(
                        listOf(LoadingItem()),
                        {},
                        ::openRestaurant,
                        null,
                        partnerIDs,
                        ::onOpenDetailSheet
                    )
                    // The safe call skips attaching when the RecyclerView is not found, but the
                    // fetch on the next line still runs.
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewPastOrder)?.adapter = adapter
                    viewModel.fetchData(false)
                }

            } else {
                RemoteConfigUtility.getPartnerBusinessIdsProd(fragmentActivity) { partnerIDs ->
                    adapter = OrderRecyclerViewAdapter(
                        listOf(LoadingItem()),
                        {},
                        this::openRestaurant,
                        null,
                        partnerIDs,
                        ::onOpenDetailSheet
                    )
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewPastOrder)?.adapter = adapter
                    viewModel.fetchData(false)
                }
            }
        }

    }
    /**
     * Called by the adapter for a row's rejection action. Each handled type logs the sheet view
     * with its own analytics status and then opens its own sheet under a distinct tag. Any other
     * OrderReceiptRejection value does nothing.
     */
    internal fun onOpenDetailSheet(order: Order, rejectionType: OrderReceiptRejection){

        when (rejectionType) {
            OrderReceiptRejection.SOFTREJECTION -> {
                amplitudeUtility.logApprovalRejectionSheetViewed(
                    origin = AmplitudeConstants.Origin.PastOrder,
                    flagName = order.flagName,
                    order_status_type = AmplitudeConstants.ApprovalRejectionType.SoftRejection,
                    order_id = order.id
                )
                // Only the soft-rejection sheet takes a trailing callback, and here it is an empty
                // lambda.
                openBottomSheet(
                    RejectionReasonsSoftRejectionBottomSheet
                        .newInstance(
                            order = order,
                            isSah = true
                        ) {},
                    "rejection_reasons_soft_rejection_bottom_sheet"
                )
            }
            OrderReceiptRejection.HARDREJECTION -> {
                amplitudeUtility.logApprovalRejectionSheetViewed(
                    origin = AmplitudeConstants.Origin.PastOrder,
                    flagName = order.flagName,
                    order_status_type = AmplitudeConstants.ApprovalRejectionType.HardRejection,
                    order_id = order.id
                )
                openBottomSheet(
                    RejectionReasonsHardRejectionBottomSheet
                        .newInstance(
                            order = order,
                            isSah = true
                        ),
                    "rejection_reasons_hard_rejection_bottom_sheet"
                )
            }
            OrderReceiptRejection.FREEPASS -> {
                amplitudeUtility.logApprovalRejectionSheetViewed(
                    origin = AmplitudeConstants.Origin.PastOrder,
                    flagName = order.flagName,
                    order_status_type = AmplitudeConstants.ApprovalRejectionType.ApprovalWithFreePass,
                    order_id = order.id
                )
                openBottomSheet(
                    RejectionReasonsFreePassBottomSheet
                        .newInstance(
                            order = order,
                            isSah = true
                        ),
                    "rejection_reasons_free_pass_bottom_sheet"
                )
            }
            else -> {}
        }
    }
    companion object {
        /**
         * Takes no arguments, so every instance starts with no saved state to restore.
         */
        fun getInstance(): PastOrderFragment {
            return PastOrderFragment()
        }
    }
}
