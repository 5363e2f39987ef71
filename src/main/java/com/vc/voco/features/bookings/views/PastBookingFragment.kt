/*
 * Shows the user's past bookings in a list, with pull-to-refresh, an empty state, and bottom
 * sheets opened from row actions. setListeners builds the adapter and starts the first fetch. The
 * observers on PastBookingViewModel then either fill the list or show the empty view. They also
 * open a restaurant sheet once getBusiness, called from a row action, returns. Tapping a row goes
 * through showDetail, where the view model chooses a detail sheet through callbacks that store it
 * in detailBottomSheet before it is opened. onResume reloads after a refresh timeout and logs a
 * tab-viewed event.
 */
package com.vc.voco.features.bookings.views

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.utils.AppRefreshUtility
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility
import com.vc.voco.features.bookings.viewmodels.PastBookingViewModel
import com.vc.voco.features.bookings.views.adapters.BookingRecyclerViewAdapter
import com.vc.voco.features.bookings.views.adapters.StickHeaderItemDecoration
import com.vc.voco.features.bookings.views.bottomsheets.DetailBookingBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.DetailRewardEarnedBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.DetailRewardRejectedBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.OptionMenuBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.RejectionReasonsFreePassBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.RejectionReasonsHardRejectionBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.RejectionReasonsSoftRejectionBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.ViewReceiptBottomSheet
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.search.views.bottomsheets.RestaurantDetailPageBottomSheet
import org.koin.android.ext.android.inject

/**
 * Implementing OnOptionClick lets the option menu sheet report the chosen action back through
 * onOptionClicked.
 */
class PastBookingFragment : SeatedBaseFragment<ViewDataBinding>(), OnOptionClick {

    /**
     * Resolved lazily through Koin on first access, so the view model is shared with whatever
     * scope the module defines.
     */
    private val viewModel: PastBookingViewModel by inject()
    private val userEventsUtility: UserEventsUtility by inject()
    private val amplitudeUtility: AmplitudeUtility by inject()

    override fun getViewModelObject(): PastBookingViewModel = viewModel

    override fun getLayout(): Int {
        return R.layout.fragment_past_booking
    }

    companion object {
        fun getInstance(): PastBookingFragment {
            return PastBookingFragment()
        }
    }

   /**
    * Assigned only in setListeners. Any earlier access, for example from an observer, throws
    * UninitializedPropertyAccessException.
    */
   private lateinit var adapter: BookingRecyclerViewAdapter
    private var optionMenuBottomSheet: OptionMenuBottomSheet?=null
    /**
     * Set by bottomSheetForRewardEarned or bottomSheetForRewardRejected while setupBottomSheet
     * runs, then read right after in showDetail.
     */
    private var detailBottomSheet: DetailBookingBottomSheet?=null

    override fun initViews(view: View) {

    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
    }

    override fun setListeners(view: View) {
        // The list starts with a single LoadingItem, so a loading row shows until updateList
        // replaces it. The three function references are the adapter's callbacks for the menu, row
        // taps and inline actions.
        adapter = BookingRecyclerViewAdapter(
            listOf(LoadingItem()),
            ::showOptionMenu ,
            ::showDetail,
            ::onOptionClick
        )

        requireView().findViewById<RecyclerView>(R.id.recyclerViewPastBooking).layoutManager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.recyclerViewPastBooking).adapter = adapter

        // The first load passes false, while pull-to-refresh and onAppRefresh pass true.
        viewModel.fetchData(false)

        requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).setOnRefreshListener {
           viewModel.fetchData(true)
            // The spinner is turned on explicitly here and turned off in the pastBookingList
            // observer when any result arrives.
            requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh).isRefreshing = true
        }
    }

    fun onAppRefresh() {
        viewModel.fetchData(true)
    }

    private fun showOptionMenu(booking: Booking){
        activity?.apply {
            // The fragment passes itself as the listener. The !! on the next line reads the field
            // just assigned here.
            optionMenuBottomSheet =   OptionMenuBottomSheet.getInstance(booking,this@PastBookingFragment)
            openBottomSheet(optionMenuBottomSheet!!, "booking_option_menu_bottom_sheet")
        }

    }

    private fun showDetail(position: Int){
        activity?.run{
          // setupBottomSheet assigns detailBottomSheet through the callbacks, so it must run first
          val tag = viewModel.setupBottomSheet(position, :: bottomSheetForRewardRejected, :: bottomSheetForRewardEarned)
          // The tag returned by setupBottomSheet comes from whichever callback it invoked.
          openBottomSheet(detailBottomSheet!!, tag)
        }

    }



    override fun setObservers(view: View) {
        with(viewModel){
            pastBookingList.observe(viewLifecycleOwner, Observer{
                // The spinner stops on every result, whether it is a success or an error.
                requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)?.let {
                    if (it.isRefreshing){
                        it.isRefreshing =false
                    }
                }


                // Only a result with no error and a non-empty list fills the list. An empty list
                // with no error falls through to the empty state without calling doOnError.
                if(it.error == null && it.value!!.isNotEmpty()){
                    adapter.updateList(it.value!!)
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewPastBooking).visibility = View.VISIBLE
                    requireView().findViewById<View>(R.id.viewEmptyView).visibility = View.GONE

                    val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerViewPastBooking)
                    // The observer fires on every update, so this check keeps sticky headers from
                    // being added again each time.
                    if (recyclerView.itemDecorationCount == 0) recyclerView.addItemDecoration(StickHeaderItemDecoration(adapter))

                }else{
                    // The view model must post errors of type SeatedNetworkErrorModel, because the
                    // cast here throws on any other type.
                    it.error?.run{ doOnError(this as SeatedNetworkErrorModel) }
                    requireView().findViewById<RecyclerView>(R.id.recyclerViewPastBooking).visibility = View.GONE
                    requireView().findViewById<TextView>(R.id.textViewTitle).text = "No Past Reservations"
                    requireView().findViewById<View>(R.id.viewEmptyView).visibility = View.VISIBLE
                    // The listener is set again on each empty result, which replaces the previous
                    // one rather than adding to it.
                    requireView().findViewById<Button>(R.id.buttonBrowseRestaurant).setOnSafeClickListener {
                        (requireActivity() as DashboardActivity?)?.navigateToSearchTabOnDineIn(R.id.action_navigation_bookings_to_navigation_home)
                    }

                }
            })



            restaurantObservable.observe(viewLifecycleOwner, Observer {
                // Hides the progress bar shown by the bookAgainCell and viewRestaurant branches,
                // on both success and error.
                hideProgressBar()
                if (it.error == null) {
                    activity?.apply {
                        openBottomSheet(
                            RestaurantDetailPageBottomSheet.newInstance(it.value!!),
                            "restaurant_detail_bottom_sheet_fragment"
                        )
                    }
                } else {
                    doOnError(it.error as SeatedNetworkErrorModel, null)
                }
            })

        }

    }

    /**
     * isGuestInvited and isFromEditCell are ignored, so sheet actions take the same path as the
     * adapter's inline actions.
     */
    override fun onOptionClicked(action: String, booking: Booking, isGuestInvited: Boolean, isFromEditCell: Boolean){
        onOptionClick(action, booking)
    }

    private fun onOptionClick(action: String, booking: Booking) {
        activity?.run{

            // The action strings must match those sent by the adapter and option menu.
            // "dismissCell" and any unknown string do nothing.
            when (action) {
                "viewReceiptCell" -> {
                    openBottomSheet(ViewReceiptBottomSheet.getInstance(booking),"forget_receipt_bottom_sheet")

                }
                "dismissCell" -> {
                }
                "bookAgainCell" -> {
                 // The restaurant lookup is asynchronous. Its result arrives through
                 // restaurantObservable, which hides the progress bar and opens the restaurant
                 // sheet. This branch also logs a viewed-content event, which viewRestaurant does
                 // not.
                 showProgressBar()
                 viewModel.getBusiness(booking.restaurant.id)
                    userEventsUtility.logCustomViewedEvent("EVENT_NAME_VIEWED_CONTENT", "dineList")
                }
                "viewRestaurant" -> {
                  showProgressBar()
                  viewModel.getBusiness(booking.restaurant.id)
                }
                "openDetailReasonScreenSoftRejection" ->{
                    // Each rejection branch logs the sheet-viewed event before opening its sheet.
                    // The branches pass the PastBooking origin, the booking's flag name, id and
                    // their own rejection type. The soft rejection sheet gets an empty callback.
                    amplitudeUtility.logApprovalRejectionSheetViewed(AmplitudeConstants.Origin.PastBooking, booking.flagName, AmplitudeConstants.ApprovalRejectionType.SoftRejection, booking.id )
                    openBottomSheet(
                        RejectionReasonsSoftRejectionBottomSheet.newInstance(booking){},
                        "rejection_reasons_soft_rejection_bottom_sheet"
                    )
                }

                "openDetailReasonScreenFreePass" ->{
                    amplitudeUtility.logApprovalRejectionSheetViewed(AmplitudeConstants.Origin.PastBooking, booking.flagName, AmplitudeConstants.ApprovalRejectionType.ApprovalWithFreePass, booking.id )
                    openBottomSheet(
                        RejectionReasonsFreePassBottomSheet.newInstance(booking),
                        "rejection_reasons_free_pass_bottom_sheet"
                    )
                }
                "openDetailReasonScreenHardRejection" ->{
                    amplitudeUtility.logApprovalRejectionSheetViewed(AmplitudeConstants.Origin.PastBooking, booking.flagName, AmplitudeConstants.ApprovalRejectionType.HardRejection, booking.id )
                    openBottomSheet(
                        RejectionReasonsHardRejectionBottomSheet.newInstance(booking),
                        "rejection_reasons_hard_rejection_bottom_sheet"
                    )
                }
            }
        }
    }

    /**
     * Both reward callbacks return the same tag, so only the sheet class stored in
     * detailBottomSheet differs.
     */
    private fun bottomSheetForRewardEarned(booking: Booking):String {
        detailBottomSheet =DetailRewardEarnedBottomSheet.getInstance(booking)
        return "booking_detail_reward_pending_bottom_sheet"
    }

    private fun bottomSheetForRewardRejected(booking: Booking):String {
        detailBottomSheet =   DetailRewardRejectedBottomSheet.getInstance(booking)
        return "booking_detail_reward_pending_bottom_sheet"
    }

    override fun onResume(){
        super.onResume()

        // A reload happens only when AppRefreshUtility reports a timeout. The tab-viewed event
        // below is logged on every resume, with the list sizes defaulting to 0 while they are
        // null.
        if(AppRefreshUtility.isTimeOut()){
            onAppRefresh()
        }
        amplitudeUtility.logBookingTabViewed(
            AmplitudeConstants.Section.Past,
            rewardEarnedListSize = viewModel.rewardEarnedListSize ?: 0,
            rewardRejectedListSize = viewModel.rewardRejectedListSize ?: 0
        )
    }
}
