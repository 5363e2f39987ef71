/*
 * Runs the orders screen: a view pager with active and past tabs, an empty state that invites a
 * receipt upload, and a chain of bottom sheets for uploading receipts. setUp reads the navigation
 * arguments into action, value and tab, then initViews uses value and tab to build the pager and
 * pick a tab, so setUp must run first. The order-existence check started in setUp reports through
 * isDataExistObserver, which hides the empty view and refreshes the current ActiveOrderFragment,
 * or else shows the upload prompt. The listener callbacks link the sheets: receipt type, then
 * restaurant search or booking choice, then upload. References to the receipt-type and booking
 * sheets are kept so they can be dismissed once an upload completes.
 */
package com.vc.voco.features.orders.views

import androidx.databinding.ViewDataBinding
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.navigation.Navigation
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.toDataBooking
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.models.Order
import com.vc.voco.core.models.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.features.orders.viewmodels.OrderReceiptViewModel
import com.vc.voco.features.orders.viewmodels.OrderViewModel
import com.vc.voco.features.orders.views.adapters.OrdersViewPagerAdapter
import com.vc.voco.features.orders.views.bottomsheets.OrderReceiptBottomSheet
import com.vc.voco.features.orders.views.bottomsheets.SearchRestaurantBottomSheet
import com.vc.voco.features.orders.views.bottomsheets.SelectBookingBottomSheet
import com.vc.voco.features.orders.views.bottomsheets.SelectReceiptTypeBottomSheet
import com.vc.voco.features.uploadreceipt.views.bottomsheet.UploadBookingReceiptBottomSheet

import org.koin.android.ext.android.inject

class OrdersFragment: SeatedBaseFragment<ViewDataBinding>(), SearchRestaurantBottomSheet.Listener,
    SelectReceiptTypeBottomSheet.Listener, SelectBookingBottomSheet.Listener,
    UploadBookingReceiptBottomSheet.Listener, ActiveOrderFragment.Listener,
    OrderReceiptBottomSheet.Listener {

    /**
     * The raw strings match the "orders_tab_type" argument; initViews maps ACTIVE to tab index 0
     * and PAST to index 1.
     */
    enum class CurrentlyVisibleTab(val rawValue: String) {
        ACTIVE("active"),
        PAST("past");

        companion object {
            // Looks up the tab by its raw value, null when none matches
            fun invoke(rawValue: String): CurrentlyVisibleTab? {
                return values().firstOrNull { it.rawValue == rawValue }
            }
        }
    }

    /**
     * Holds the "childKey" argument; setUp acts only on "navigate_to_orders_tab", and every other
     * value, null included, does nothing.
     */
    private var action: String? = null
    /**
     * Kept so onBookingReceiptUploaded can dismiss the sheet; it is not cleared after dismissal.
     */
    private var selectBookingBottomSheet: SelectBookingBottomSheet? = null
    /**
     * Set each time a receipt-type sheet is opened, so the upload, cancel and booking callbacks
     * can close the latest one.
     */
    private var selectReceiptTypeBottomSheet: SelectReceiptTypeBottomSheet? = null
    private val viewModel: OrderViewModel by inject()
    private val orderReceiptViewModel: OrderReceiptViewModel by inject()
    companion object {
        // Boolean key set to true in the bundle passed to the bookings destination after a booking
        // receipt upload.
        const val RECEIPT_UPLOADED = "receiptUploaded"
    }

    override fun getViewModelObject(): OrderViewModel {
        return viewModel
    }

    override fun getLayout(): Int {
        return R.layout.fragment_orders
    }

    override fun setUp(view: View, savedInstanceState: Bundle?) {
        // The result arrives later through isDataExistObserver, which hides the progress bar shown
        // in initViews.
        viewModel.checkOrderExistence()
        this.action = this.arguments?.getString("childKey")
        // A missing argument gives null here, which replaces the default empty map, so later reads
        // of value must be null-safe.
        this.value = arguments?.getSerializable("actionValue") as HashMap<String, String>?
        this.tab = value?.get("orders_tab_type") ?: CurrentlyVisibleTab.ACTIVE.rawValue

        when (action) {
            "navigate_to_orders_tab" -> {
                // Yields null when the map is null or lacks the key, and the check below then
                // stops setUp.
                val businessId = if (value?.containsKey("business_id") == true) {
                    value?.get("business_id")
                } else {
                    null
                }

                val businessName = if (value?.containsKey("business_name") == true) {
                    value?.get("business_name")
                } else {
                    null
                }

                val offering = if (value?.containsKey("offering") == true) {
                    // Uppercasing lets values such as "pickup" or "Delivery" match the cases
                    // below.
                    value?.get("offering")?.uppercase()
                } else {
                    null
                }

                // Returns from setUp itself, so a missing or empty id or name opens no sheet and
                // leaves the restaurant unset.
                if (businessId.isNullOrEmpty()) return
                if (businessName.isNullOrEmpty()) return
                // A non-numeric business_id makes toInt throw here; the sheet opened below reads
                // this restaurant from the shared view model.
                orderReceiptViewModel.restaurant = (
                    Restaurant(businessId.toInt(), businessName)
                )
                if (offering != null) {
                    // Only PICKUP and DELIVERY open a sheet; any other offering, such as
                    // "DINE_IN", opens nothing, while a missing offering falls back to pickup.
                    when (offering) {
                        "PICKUP" -> {
                            openBottomSheet(OrderReceiptBottomSheet.getInstance("PICKUP", null), "OrderReceiptBottomSheet")
                        }
                        "DELIVERY" -> {
                            openBottomSheet(OrderReceiptBottomSheet.getInstance("DELIVERY", null), "OrderReceiptBottomSheet")
                        }
                    }
                } else {
                    openBottomSheet(OrderReceiptBottomSheet.getInstance("PICKUP", null), "OrderReceiptBottomSheet")
                }
            }
        }
    }

    override fun initViews(view: View) {
        if (activity != null) {
            requireView().findViewById<ViewPager>(R.id.viewPagerOrder).apply {
                // The pager adapter gets the "order_id" entry, which is null when the key or the
                // whole map is absent.
                adapter = OrdersViewPagerAdapter(
                    childFragmentManager,
                    value?.get("order_id")
                )
            }

            requireView().findViewById<TabLayout>(R.id.tabBarOrder)
                .setupWithViewPager(requireView().findViewById<ViewPager>(R.id.viewPagerOrder))

            // An unknown tab string selects neither tab, which leaves the pager on its default
            // page.
            if (tab == CurrentlyVisibleTab.ACTIVE.rawValue) {
                requireView().findViewById<TabLayout>(R.id.tabBarOrder).getTabAt(0)?.select()
            } else if (tab == CurrentlyVisibleTab.PAST.rawValue) {
                requireView().findViewById<TabLayout>(R.id.tabBarOrder).getTabAt(1)?.select()
            }
        }

        // The empty view and the progress bar stay up until isDataExistObserver delivers a result.
        requireView().findViewById<View>(R.id.viewEmptyView).visibility = View.VISIBLE
        showProgressBar()
    }

    override fun setListeners(view: View) {
        requireView().findViewById<Button>(R.id.buttonUploadReceipt).setOnSafeClickListener {
            val fragment = SelectReceiptTypeBottomSheet.getInstance()
            openBottomSheet(fragment, "SelectReceiptTypeBottomSheet")
            selectReceiptTypeBottomSheet = fragment
        }
    }

    override fun setObservers(view: View) {
        // Tied to viewLifecycleOwner, so updates stop once the view is destroyed and start again
        // when it is recreated.
        viewModel.isDataExistObserver.observe(this.viewLifecycleOwner) {
            it.error?.let { receivedError ->
                doOnError(receivedError as SeatedNetworkErrorModel)
            } ?: run {
                if (it.value == true) {
                    requireView().findViewById<View>(R.id.viewEmptyView).visibility = View.GONE
                    val viewPagerOrder = requireView().findViewById<ViewPager>(R.id.viewPagerOrder)
                    ((viewPagerOrder.adapter?.instantiateItem(viewPagerOrder, viewPagerOrder.currentItem)) as? ActiveOrderFragment).apply {
                        this?.refreshData()
                    }
                } else {
                    // A false or null result shows the upload prompt, and the empty view stays
                    // visible behind it.
                    requireView().findViewById<TextView>(R.id.uploadYourReceiptTitle).visibility = View.VISIBLE
                    requireView().findViewById<TextView>(R.id.textViewDescription).visibility = View.VISIBLE
                    requireView().findViewById<Button>(R.id.buttonUploadReceipt).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.backgroundLeft).visibility = View.VISIBLE
                    requireView().findViewById<ImageView>(R.id.backgroundRight).visibility = View.VISIBLE
                }
            }
            // Runs in every branch, including the error branch, so the progress bar never stays up
            // after a result.
            this.hideProgressBar()
        }
    }

    override fun onResume() {
        // Refreshes the pager pages on each return to the fragment, before super.onResume runs.
        if (requireView().findViewById<ViewPager>(R.id.viewPagerOrder) != null && requireView().findViewById<ViewPager>(R.id.viewPagerOrder).adapter != null) {
            requireView().findViewById<ViewPager>(R.id.viewPagerOrder).adapter?.notifyDataSetChanged()
        }
        super.onResume()
    }

    override fun onOrderReceiptUploaded() {
        // The allowing-state-loss variant lets the sheet close even after the fragment's state has
        // been saved.
        selectReceiptTypeBottomSheet?.dismissAllowingStateLoss()
        // Runs the existence check again so the observer can swap the empty state for the order
        // list.
        viewModel.checkOrderExistence()
    }

    override fun onCancel() {
        selectReceiptTypeBottomSheet?.dismissAllowingStateLoss()
    }

    override fun onPickupSelected() {
        val fragment = SearchRestaurantBottomSheet.getInstance("PICKUP")
        openBottomSheet(fragment, "search_restaurant_bottom_sheet")
    }

    override fun onDeliverySelected() {
        val fragment = SearchRestaurantBottomSheet.getInstance("DELIVERY")
        openBottomSheet(fragment, "search_restaurant_bottom_sheet")
    }

    override fun onBookingReceiptUploaded(callback: () -> Unit, isUploadAgain: Boolean) {
        // Both sheets are closed before leaving the screen; navigation happens only while an
        // activity is attached.
        selectBookingBottomSheet?.dismissAllowingStateLoss()
        selectReceiptTypeBottomSheet?.dismissAllowingStateLoss()
        val bundle = Bundle()
        bundle.putBoolean(RECEIPT_UPLOADED, true)
        activity?.let {
            Navigation.findNavController(it, R.id.nav_host_fragment).navigate(
                R.id.navigation_bookings,
                bundle
            )
        }
    }

    override fun onBookingSelected(booking: Booking) {
        // Passes false and the bookings-tab origin along with the converted booking.
        val fragment = UploadBookingReceiptBottomSheet.getInstance(booking.toDataBooking(), false, CommonEventConstants.ReceiptUploadedOrigin.bookingsTab)
        openBottomSheet(fragment, "UploadBookingReceiptBottomSheet")
    }

    override fun onDineInSelected(bookingList: ArrayList<Any>) {
        // Stored after opening so onBookingReceiptUploaded can dismiss this sheet.
        val fragment = SelectBookingBottomSheet.getInstance(bookingList)
        openBottomSheet(fragment, "OrderReceiptBottomSheet")
        selectBookingBottomSheet = fragment
    }

    override fun onUploadReceiptPressed() {
        val fragment = SelectReceiptTypeBottomSheet.getInstance()
        openBottomSheet(fragment, "SelectReceiptTypeBottomSheet")
        selectReceiptTypeBottomSheet = fragment
    }

    override fun onResubmissionPressed(order: Order) {
        // Clears the receipt view model first, so a resubmission starts from fresh values even
        // when the order has no receipts.
        orderReceiptViewModel.refreshValues()
        val receipts = order.receipts ?: return
        if (receipts.isNotEmpty()) {
            // The first receipt's orderType decides which sheet variant opens, and the order is
            // passed along for resubmission.
            val userOrderReceiptBottomSheet = OrderReceiptBottomSheet.getInstance(receipts[0].orderType, order)
            openBottomSheet(userOrderReceiptBottomSheet, "OrderReceiptBottomSheet")
        } else {
            // Error code 0 signals that the order has a receipt list but it is empty.
            doOnError(SeatedNetworkErrorModel(0, "Error finding previously submitted receipt"), null)
        }
    }

    /**
     * Starts as an empty map, but setUp replaces it with the argument, which can be null.
     */
    private var value: HashMap<String, String>? = HashMap()
    /**
     * Defaults to the active tab and is overwritten in setUp from "orders_tab_type".
     */
    private var tab: String = CurrentlyVisibleTab.ACTIVE.rawValue
}
