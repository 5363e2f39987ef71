/*
 * Builds and publishes the past-orders screen list, with an approved section followed by a
 * rejected section, through pastOrderList as an RxJava Notification. fetchData sends the first
 * request, and every response comes back through onApiSuccess. That method filters orders by
 * status, adds them to the running rewardEarnedList and rewardRejectedList, and rebuilds each
 * section's row list from a header, the orders and an optional see-more cell. Tapping a see-more
 * cell writes the next page into the shared queryParam, swaps in a loading row and requests more
 * of that section. A failure on any of the three past-order requests is posted as an error
 * notification.
 */
package com.vc.voco.features.orders.viewmodels

import androidx.lifecycle.MutableLiveData

import com.vc.voco.R
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.ApprovedOrders
import com.vc.voco.core.models.Order
import com.vc.voco.core.models.OrderStatus
import com.vc.voco.core.models.PastOrderResponse
import com.vc.voco.core.models.RejectedOrders
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.features.orders.models.OrderRepo
import com.vc.voco.features.orders.views.adapters.OrderHeaderCell
import com.vc.voco.features.orders.views.adapters.OrderSeeMoreCell

import io.reactivex.rxjava3.core.Notification

class PastOrderViewModel(private val orderRepo: OrderRepo) :
    BaseViewModel(orderRepo) {
    /**
     * Carries either the combined row list (headers, orders, see-more and loading cells) or the
     * network error, and uses postValue so it can be set off the main thread.
     */
    val pastOrderList = MutableLiveData<Notification<ArrayList<Any>>>()
    /**
     * Shared by all three requests, so each request sends whatever a see-more tap or a refresh
     * last left here; an empty map means no paging parameters.
     */
    val queryParam: MutableMap<String, String> = HashMap()

    /**
     * Orders kept across pages, appended on every response and cleared only by a pull-to-refresh.
     */
    var rewardEarnedList = ArrayList<Order>()
    var rewardRejectedList = ArrayList<Order>()
    /**
     * Display rows for each section, built from a header, the kept orders and an optional see-more
     * cell or loading row.
     */
    var rewardEarnedListAny = ArrayList<Any>()
    var rewardRejectedListAny = ArrayList<Any>()
    /**
     * Copied from the first combined response's totalCount, and only when that section has orders;
     * it stays null otherwise.
     */
    var rewardEarnedListSize: Int? = null
    var rewardRejectedListSize: Int? = null

    /**
     * A refresh clears the kept orders, the rows and the paging parameters before the first-page
     * request; without a refresh, all of them are kept.
     */
    fun fetchData(isPullRefresh: Boolean) {
        if (isPullRefresh) {
            rewardEarnedList.clear()
            rewardRejectedList.clear()
            rewardEarnedListAny.clear()
            rewardRejectedListAny.clear()
            queryParam.clear()
        }
        orderRepo.fetchPastOrdersData(apiCallbacks = this, queryParam = queryParam)
    }

    /**
     * Asks for more approved orders with the current queryParam and passes this view model as the
     * callback target.
     */
    private fun fetchMoreApprovedData() {
        orderRepo.fetchPastApprovedOrdersData(apiCallbacks = this, queryParam = queryParam)
    }

    private fun fetchMoreRejectedData() {
        orderRepo.fetchPastRejectedOrdersData(apiCallbacks = this, queryParam = queryParam)
    }

    /**
     * Only the three past-order identifiers post an error; any other identifier is ignored, so the
     * list keeps its last value.
     */
    override fun onApiFailure(
        error: SeatedNetworkErrorModel,
        apiIdentifier: ApiIdentifier
    ) {
        when (apiIdentifier) {
            ApiIdentifier.PAST_ORDERS, ApiIdentifier.MORE_PAST_APPROVED_ORDERS,
            ApiIdentifier.MORE_PAST_REJECTED_ORDERS -> pastOrderList.postValue(
                Notification.createOnError(error)
            )
            else -> {
            }
        }
    }

    /**
     * The runtime type of the response decides which sections are rebuilt, and every path ends by
     * posting earned rows followed by rejected rows.
     */
    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        // The see-more lambdas below capture this list, and a tap clears and refills it before
        // posting it again.
        val list = ArrayList<Any>()
        if (apiResponse is PastOrderResponse) {
            if (!apiResponse.approvedOrders.objects.isNullOrEmpty()) {
                // Keeps only orders whose status string equals the APPROVED enum name, and drops
                // the rest of the page.
                apiResponse.approvedOrders.objects.map { orders ->
                    if (orders.status == OrderStatus.APPROVED.name) {
                        rewardEarnedList.add(orders)
                    }
                }
                // The header and the total count are added only when at least one approved order
                // has been kept.
                if (!rewardEarnedList.isNullOrEmpty()) {
                    rewardEarnedListAny.add(
                        OrderHeaderCell(
                            headerText = "Reward Earned"
                        )
                    )
                    rewardEarnedListSize = apiResponse.approvedOrders.metaData.totalCount.toInt()
                    rewardEarnedListAny.addAll(rewardEarnedList)
                }
                // This check does not depend on the status filter, so a see-more cell can appear
                // even when no approved order passed that filter.
                if (apiResponse.approvedOrders.metaData.hasMoreItems) {
                    rewardEarnedListAny.add(
                        OrderSeeMoreCell {
                            // For example, if this page reported pageNumber 1, the tap requests
                            // pageLimit 3 with pageNumber 2.
                            queryParam.clear()
                            queryParam["pageLimit"] = "3"
                            queryParam["pageNumber"] =
                                (apiResponse.approvedOrders.metaData.pageNumber + 1).toString()
                            // The section is rebuilt without its see-more cell and ends in a
                            // loading row until the next page arrives.
                            rewardEarnedListAny.clear()
                            rewardEarnedListAny.add(
                                OrderHeaderCell(
                                    headerText = "Reward Earned"
                                )
                            )
                            rewardEarnedListAny.addAll(rewardEarnedList)
                            rewardEarnedListAny.add(LoadingItem(R.drawable.dot_animation))
                            list.clear()
                            list.addAll(rewardEarnedListAny)
                            list.addAll(rewardRejectedListAny)
                            // The request is sent before the interim list with the loading row is
                            // posted; the later response replaces that list.
                            fetchMoreApprovedData()
                            pastOrderList.postValue(Notification.createOnNext(list))
                        }
                    )
                }
            }
            // This block mirrors the approved one, with the REJECTED status and the rejected lists
            // and metadata.
            if (!apiResponse.rejectedOrders.objects.isNullOrEmpty()) {
                apiResponse.rejectedOrders.objects.map { orders ->
                    if (orders.status == OrderStatus.REJECTED.name) {
                        rewardRejectedList.add(orders)
                    }

                }
                if (!rewardRejectedList.isNullOrEmpty()) {
                    rewardRejectedListAny.add(
                        OrderHeaderCell(
                            headerText = "Reward Rejected"
                        )
                    )
                    rewardRejectedListSize = apiResponse.rejectedOrders.metaData.totalCount.toInt()
                    rewardRejectedListAny.addAll(rewardRejectedList)
                }
                // The next page is taken from the rejected metadata of this combined response.
                if (apiResponse.rejectedOrders.metaData.hasMoreItems) {
                    rewardRejectedListAny.add(
                        OrderSeeMoreCell {
                            queryParam.clear()
                            queryParam["pageLimit"] = "3"
                            queryParam["pageNumber"] =
                                (apiResponse.rejectedOrders.metaData.pageNumber + 1).toString()
                            rewardRejectedListAny.clear()
                            rewardRejectedListAny.add(
                                OrderHeaderCell(
                                    headerText = "Reward Rejected"
                                )
                            )
                            rewardRejectedListAny.addAll(rewardRejectedList)
                            rewardRejectedListAny.add(LoadingItem(R.drawable.dot_animation))
                            list.clear()
                            list.addAll(rewardEarnedListAny)
                            list.addAll(rewardRejectedListAny)
                            fetchMoreRejectedData()
                            pastOrderList.postValue(Notification.createOnNext(list))
                        }
                    )
                }
            }
        }

        // For a page of approved orders, only the approved rows are rebuilt, from every kept
        // approved order, and the rejected rows stay as they were.
        if (apiResponse is ApprovedOrders) {
            rewardEarnedListAny.clear()
            // If the page is empty, the approved section stays empty after the clear above, with
            // no header, orders or see-more cell.
            if (!apiResponse.objects.isNullOrEmpty()) {
                apiResponse.objects.map { orders ->
                    if (orders.status == OrderStatus.APPROVED.name) {
                        rewardEarnedList.add(orders)
                    }
                }
                if (!rewardEarnedList.isNullOrEmpty()) {
                    rewardEarnedListAny.add(
                        OrderHeaderCell(
                            headerText = "Reward Earned"
                        )
                    )
                    rewardEarnedListAny.addAll(rewardEarnedList)
                }
                // The next page is taken from this page's own pageNumber, so the pages move
                // forward one tap at a time.
                if (apiResponse.metaData.hasMoreItems) {
                    rewardEarnedListAny.add(
                        OrderSeeMoreCell {
                            queryParam.clear()
                            queryParam["pageLimit"] = "3"
                            queryParam["pageNumber"] =
                                (apiResponse.metaData.pageNumber + 1).toString()
                            rewardEarnedListAny.clear()
                            rewardEarnedListAny.add(
                                OrderHeaderCell(
                                    headerText = "Reward Earned"
                                )
                            )
                            rewardEarnedListAny.addAll(rewardEarnedList)
                            rewardEarnedListAny.add(LoadingItem(R.drawable.dot_animation))
                            list.clear()
                            list.addAll(rewardEarnedListAny)
                            list.addAll(rewardRejectedListAny)
                            fetchMoreApprovedData()
                            pastOrderList.postValue(Notification.createOnNext(list))
                        }
                    )
                }
            }
        }
        // This block mirrors the approved-page block, for a page of rejected orders.
        if (apiResponse is RejectedOrders) {
            // Clearing the rows here removes the loading row that the see-more tap added.
            rewardRejectedListAny.clear()
            if (!apiResponse.objects.isNullOrEmpty()) {
                apiResponse.objects.map { orders ->
                    if (orders.status == OrderStatus.REJECTED.name) {
                        rewardRejectedList.add(orders)
                    }
                }
                if (!rewardRejectedList.isNullOrEmpty()) {
                    rewardRejectedListAny.add(
                        OrderHeaderCell(
                            headerText = "Reward Rejected"
                        )
                    )
                    rewardRejectedListAny.addAll(rewardRejectedList)
                }
                if (apiResponse.metaData.hasMoreItems) {
                    rewardRejectedListAny.add(
                        OrderSeeMoreCell {
                            queryParam.clear()
                            queryParam["pageLimit"] = "3"
                            queryParam["pageNumber"] =
                                (apiResponse.metaData.pageNumber + 1).toString()
                            rewardRejectedListAny.clear()
                            rewardRejectedListAny.add(
                                OrderHeaderCell(
                                    headerText = "Reward Rejected"
                                )
                            )
                            rewardRejectedListAny.addAll(rewardRejectedList)
                            rewardRejectedListAny.add(LoadingItem(R.drawable.dot_animation))
                            list.clear()
                            list.addAll(rewardEarnedListAny)
                            list.addAll(rewardRejectedListAny)
                            fetchMoreRejectedData()
                            pastOrderList.postValue(Notification.createOnNext(list))
                        }
                    )
                }
            }
        }
        // The approved section always comes first, and this fresh list replaces whatever the
        // observers were showing.
        list.addAll(rewardEarnedListAny)
        list.addAll(rewardRejectedListAny)
        pastOrderList.postValue(Notification.createOnNext(list))
    }
}
