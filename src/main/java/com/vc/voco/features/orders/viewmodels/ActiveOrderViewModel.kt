/*
 * Loads the user's active orders and a single order opened by deep link, and turns API callbacks
 * into LiveData notifications for the UI. fetchData and fetchOrderDetails pass the work to
 * OrderRepo, with this view model as the callback target. The repo later calls onApiSuccess or
 * onApiFailure, which route each result by its response type or by its ApiIdentifier. Active
 * orders are split into resubmittable rejected orders and pending orders. These are flattened into
 * one list of header cells and orders, and are also kept in two public lists. Set orderId before
 * calling fetchOrderDetails.
 */
package com.vc.voco.features.orders.viewmodels

import androidx.lifecycle.MutableLiveData
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.ActiveOrderResponse
import com.vc.voco.core.models.Order
import com.vc.voco.core.models.OrderStatus
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.features.orders.models.OrderRepo
import com.vc.voco.features.orders.views.adapters.OrderActiveUploadReceiptHeaderCell
import com.vc.voco.features.orders.views.adapters.OrderHeaderCell
import io.reactivex.rxjava3.core.Notification

class ActiveOrderViewModel(private val orderRepo: OrderRepo) : BaseViewModel(orderRepo) {

    /**
     * Holds a mixed list of cell objects and Order items. A failed request arrives as an error
     * Notification, not as an empty list.
     */
    val activeOrderList: MutableLiveData<Notification<ArrayList<Any>>> = MutableLiveData()

    /**
     * Holds the pending orders from the latest active-orders response. onApiSuccess replaces the
     * list rather than changing it.
     */
    var pendingReceiptList: ArrayList<Order> = arrayListOf()

    /**
     * Holds the rejected orders from the latest response whose canResubmit is true.
     */
    var receiptUploadNeeded: ArrayList<Order> = arrayListOf()

    val orderFromDeepLink: MutableLiveData<Notification<Order>> = MutableLiveData()

    /**
     * Holds a raw id string. It must parse as a Long, such as "42", for fetchOrderDetails to
     * request that order.
     */
    var orderId: String? = null

    //region Network
    fun fetchData() {
        orderRepo.fetchActiveOrdersData(this)
    }

    fun fetchOrderDetails() {
        // When orderId is null, nothing is requested and nothing is posted.
        orderId?.let {
            val id = it.toLongOrNull()
            if (id != null) {
                orderRepo.fetchOrderData(this, id)
            } else {
                orderFromDeepLink.postValue(Notification.createOnError(SeatedNetworkErrorModel(0, "Something went wrong")))
            }
        }
        // Cleared after each call, so a deep-link id is fetched at most once. A non-numeric id
        // is posted as an error notification.
        orderId = null
    }
//endregion

    //region Network Callbacks
    override fun onApiFailure(
        error: SeatedNetworkErrorModel,
        apiIdentifier: ApiIdentifier
    ) {
        // Failures of any other call are ignored, so only these two LiveData ever carry errors.
        when(apiIdentifier) {
            ApiIdentifier.ACTIVE_ORDERS -> {
                activeOrderList.postValue(Notification.createOnError(error))
            }
            ApiIdentifier.GET_ORDER -> {
                orderFromDeepLink.postValue(Notification.createOnError(error))
            }
            else -> {}
        }
    }

    /**
     * One callback serves both requests, and the response's runtime type decides which LiveData is
     * updated.
     */
    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        if(apiResponse is ActiveOrderResponse) {
            if(apiResponse.objects.isNotEmpty()) {
                val object_list = arrayListOf<Any>()
                val pending_receipt_list = arrayListOf<Order>()
                val receipt_upload_needed = arrayListOf<Order>()
                apiResponse.objects.forEach { order ->
                    when(order.status) {
                        OrderStatus.PENDING.name -> {
                            pending_receipt_list.add(order)
                        }
                        OrderStatus.REJECTED.name -> {
                            // Rejected orders that cannot be resubmitted are dropped.
                            if(order.canResubmit) {
                                receipt_upload_needed.add(order)
                            }
                        }
                        else -> {}
                    }

                }
                // The upload-receipt header always comes first, so the posted list is never empty.
                // Example: one resubmittable rejected order and two pending orders give the
                // header, "Receipts Needed", that order, "Reward Pending" and the two pending
                // orders, six items in all.
                object_list.add(OrderActiveUploadReceiptHeaderCell())
                if (receipt_upload_needed.isNotEmpty()) {
                    object_list.add(OrderHeaderCell("Receipts Needed"))
                    object_list.addAll(receipt_upload_needed)
                }
                // These lists are replaced on every response, so an empty group clears them.
                receiptUploadNeeded = receipt_upload_needed
                pendingReceiptList = pending_receipt_list
                if (pending_receipt_list.isNotEmpty()) {
                    object_list.add(OrderHeaderCell("Reward Pending"))
                    object_list.addAll(pending_receipt_list)
                }
                activeOrderList.postValue(Notification.createOnNext(object_list))
            } else {
                // With no orders, both lists are reset and only the header cell is posted.
                receiptUploadNeeded = arrayListOf()
                pendingReceiptList = arrayListOf()
                val object_list = arrayListOf<Any>()
                object_list.add(OrderActiveUploadReceiptHeaderCell())
                activeOrderList.postValue(Notification.createOnNext(object_list))
            }
        }
        if(apiResponse is Order) {
            orderFromDeepLink.postValue(Notification.createOnNext(apiResponse))
        }
    }
    //endregion
}
