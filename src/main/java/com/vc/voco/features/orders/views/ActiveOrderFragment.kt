/*
 * Shows the user's active orders in a RecyclerView that is fed by ActiveOrderViewModel's LiveData,
 * and opens the matching bottom sheets when an order is tapped. getInstance stores an optional
 * order id in the arguments, and setUp hands that id to the view model and asks for that order's
 * details. initViews builds the adapter with a header and a loading placeholder and starts the
 * first fetchData. The observers replace the list on each delivery, or open a rejection sheet for
 * a deep-linked order. Upload and resubmit taps are logged and then passed on to the parent
 * fragment through Listener.
 */
package com.vc.voco.features.orders.views

import androidx.databinding.ViewDataBinding
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.models.Order
import com.vc.voco.core.models.OrderReceiptRejection
import com.vc.voco.core.models.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility
import com.vc.voco.features.bookings.views.bottomsheets.RejectionReasonsFreePassBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.RejectionReasonsHardRejectionBottomSheet
import com.vc.voco.features.bookings.views.bottomsheets.RejectionReasonsSoftRejectionBottomSheet
import com.vc.voco.features.orders.viewmodels.ActiveOrderViewModel
import com.vc.voco.features.orders.views.adapters.OrderActiveUploadReceiptHeaderCell
import com.vc.voco.features.orders.views.adapters.OrderRecyclerViewAdapter
import com.vc.voco.features.bookings.views.adapters.StickHeaderItemDecoration
import com.vc.voco.features.search.views.bottomsheets.RestaurantDetailPageBottomSheet
import io.reactivex.rxjava3.core.Notification
import org.koin.android.ext.android.inject

class ActiveOrderFragment : SeatedBaseFragment<ViewDataBinding>() {

    /**
     * Implemented by the parent fragment, which handles upload and resubmission taps made in this
     * list.
     */
    interface Listener{
        fun onUploadReceiptPressed()
        fun onResubmissionPressed(order: Order)
    }

    /**
     * Assigned in initViews only when an activity is attached; both observers and the list binding
     * read it.
     */
    private lateinit var adapter : OrderRecyclerViewAdapter
    private val viewModel: ActiveOrderViewModel by inject()
    /**
     * Stays null when the parent does not implement Listener, and the ?. calls then do nothing.
     */
    private var listener : Listener? = null
    override fun getViewModelObject(): ActiveOrderViewModel {
        return viewModel
    }
    /**
     * Becomes true on the first delivery of activeOrderList, whether it succeeded or failed.
     */
    private var isBookingSwitched : Boolean = false
    private val userEventsUtility: UserEventsUtility by inject()
    private val amplitudeUtility: AmplitudeUtility by inject()

    override fun getLayout(): Int {
        return R.layout.fragment_active_order
    }

    companion object {
        const val TAG = "ActiveOrderFragment"
        const val ORDER_ID = "order_Id"

        /**
         * The id may be null; it is stored as a Serializable, which a String is.
         */
        fun getInstance(orderId : String?): ActiveOrderFragment {
            val args = Bundle()
            val instance = ActiveOrderFragment()
            args.putSerializable(ORDER_ID, orderId)
            instance.arguments = args
            return instance
        }
    }//end of companion object

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // Null when there are no arguments or the id was not set.
        viewModel.orderId = arguments?.getSerializable(ORDER_ID) as String?
        viewModel.fetchOrderDetails()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        try {
            // A null parent casts to null, and a parent that is not a Listener throws
            // ClassCastException, which is swallowed here.
            listener = parentFragment as Listener?
        }catch (e: Exception){

        }
    }

    public override fun setObservers(view: View) {
        // Each emission carries either a value or an error, so only one of the two branches runs.
        viewModel.activeOrderList.observe(viewLifecycleOwner) {
            isBookingSwitched = true
           if (it.error == null){
               // When no error is present the value is taken to be non-null.
               adapter.updateList(it.value!!)
               val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerViewActiveOrder)
               // The observer runs on every refresh, so the sticky-header decoration is added only
               // if none is present yet. For example, a second emission after a pull-to-refresh
               // finds one decoration and adds nothing.
               if ((0 until recyclerView.itemDecorationCount).none { index -> recyclerView.getItemDecorationAt(index) is StickHeaderItemDecoration })
               recyclerView.addItemDecoration(
                   StickHeaderItemDecoration(
                       adapter
                   )
               )
               // The counts are read from the view model's lists at the time this emission
               // arrives.
               amplitudeUtility.logOrderTabViewed(section = AmplitudeConstants.Section.Active,
                   upcomingOrdersCount =  viewModel.receiptUploadNeeded.size,
                   pendingReceiptOrdersCount = viewModel.pendingReceiptList.size
               )
           }else{
               // On failure the list becomes just the header, which also drops the loading
               // placeholder.
               adapter.updateList(list = arrayListOf(OrderActiveUploadReceiptHeaderCell()))
               doOnError(error = it.error as SeatedNetworkErrorModel, listener = null)
           }
        }

        viewModel.orderFromDeepLink.observe(viewLifecycleOwner){
            if (it.error == null){
                if (activity != null){
                    it.value?.let{ order ->
                        if ((order.status == "REJECTED") && order.canResubmit){
                            openBottomSheet(RejectionReasonsSoftRejectionBottomSheet.newInstance(order = order, isSah = true, onUploadAgainPressed = this::onResubmissionPressed), "rejection_reasons_soft_rejection_bottom_sheet")
                        }
                    }
                }
            }else{
                doOnError(it.error as SeatedNetworkErrorModel, null)
            }
            // The progress bar is hidden on both the success and the error path.
            hideProgressBar()
        }
    }

    override fun initViews(view: View) {
        activity?.let {
            // Until the first result replaces it, the list shows the header followed by a loading
            // row.
            adapter = OrderRecyclerViewAdapter(
                listOf<Any>(
                    OrderActiveUploadReceiptHeaderCell(),
                    LoadingItem()
                ),
                onUploadReceiptPressed = this::onUploadReceiptPressed,
                onRestaurantClick = this::openRestaurant,
                onResubmissionPressed = this::onResubmissionPressed,
                partnerBusinessIds = ArrayList(),
                onOpenDetailSheet = this::onOpenDetailSheet
            )
            viewModel.fetchData()
        }
        val recyclerView = requireView().findViewById<RecyclerView>(R.id.recyclerViewActiveOrder)
        recyclerView.adapter = adapter
    }

    private fun openRestaurant(restaurant : Restaurant) {
        openBottomSheet(RestaurantDetailPageBottomSheet.newInstance(restaurant), "restaurant_detail_bottom_sheet_fragment")
        userEventsUtility.logCustomViewedEvent("EVENT_NAME_VIEWED_CONTENT", "dineList")
    }

    override fun setListeners(view: View) {
        requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)?.setOnRefreshListener {
            viewModel.fetchData()
            // The spinner is cleared as soon as the fetch starts, not when its result arrives.
            requireView().findViewById<SwipeRefreshLayout>(R.id.pullToRefresh)?.isRefreshing = false
        }
    }

    private fun onUploadReceiptPressed(){
        amplitudeUtility.logUploadButtonTap(origin = AmplitudeConstants.Origin.ActiveOrder)
        listener?.onUploadReceiptPressed()
    }

    /**
     * Internal rather than private, and also passed to the soft-rejection sheet as its
     * upload-again callback.
     */
    internal fun onResubmissionPressed(order: Order){
        amplitudeUtility.logReUploadButtonTap(origin = AmplitudeConstants.Origin.ActiveOrder, order_id = order.id)
        listener?.onResubmissionPressed(order)
    }

    private fun onOpenDetailSheet(order : Order, rejectionType: OrderReceiptRejection){
        // Each rejection type logs its own analytics type and opens its own sheet; only the
        // soft-rejection sheet gets the resubmission callback.
        when(rejectionType){
            OrderReceiptRejection.SOFTREJECTION -> {
                amplitudeUtility.logApprovalRejectionSheetViewed(origin = AmplitudeConstants.Origin.ActiveOrder, flagName = order.flagName, order_status_type = AmplitudeConstants.ApprovalRejectionType.SoftRejection, order_id = order.id)
                openBottomSheet(RejectionReasonsSoftRejectionBottomSheet.newInstance(order = order, isSah = true, onUploadAgainPressed = this::onResubmissionPressed), "rejection_reasons_soft_rejection_bottom_sheet")
                             }
            OrderReceiptRejection.HARDREJECTION ->  {
                amplitudeUtility.logApprovalRejectionSheetViewed(origin = AmplitudeConstants.Origin.ActiveOrder, flagName = order.flagName, order_status_type = AmplitudeConstants.ApprovalRejectionType.HardRejection, order_id = order.id)
                openBottomSheet(RejectionReasonsHardRejectionBottomSheet.newInstance(order = order, isSah = true), "rejection_reasons_hard_rejection_bottom_sheet")
                             }
            OrderReceiptRejection.FREEPASS -> {
                amplitudeUtility.logApprovalRejectionSheetViewed(origin = AmplitudeConstants.Origin.ActiveOrder, flagName = order.flagName, order_status_type = AmplitudeConstants.ApprovalRejectionType.ApprovalWithFreePass, order_id = order.id)
                openBottomSheet(RejectionReasonsFreePassBottomSheet.newInstance(order = order, isSah = true), "rejection_reasons_free_pass_bottom_sheet")
                             }
        }

    }

    override fun onResume() {
        super.onResume()
        // Reload only once the order list has been delivered at least once
        if (isBookingSwitched) viewModel.fetchData()
    }

    /**
     * Reloads without checking isBookingSwitched, unlike onResume.
     */
    fun refreshData(){
        viewModel.fetchData()
    }

}
