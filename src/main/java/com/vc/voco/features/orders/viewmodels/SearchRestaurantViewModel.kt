/*
 * Runs a paged restaurant search and publishes the results to observers through observable.
 * fetchRestaurants resets paging and starts a new query, fetchMore asks for the next page, and
 * both go through orderRepo, which reports back via onApiSuccess or onApiFailure. The shared
 * queryParam map carries city, query, page and size from one request to the next, while
 * restuarants keeps every page received so far. The hasMore and fetchInProgress flags together
 * stop overlapping page loads.
 */
package com.vc.voco.features.orders.viewmodels

import androidx.lifecycle.MutableLiveData
import com.vc.voco.R
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.models.SearchResultsRestaurantResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.features.orders.models.OrderRepo
import io.reactivex.rxjava3.core.Notification
import java.util.Locale

class SearchRestaurantViewModel(private val orderRepo: OrderRepo) : BaseViewModel(orderRepo) {

    /**
     * Must be assigned before setType is called, or reading it throws.
     */
    lateinit var type:String

    /**
     * Emits the whole list (restaurants plus an optional trailing LoadingItem) on success, or the
     * network error on failure.
     */
    val observable = MutableLiveData<Notification<List<Any>>>()

    var list:ArrayList<Any> = arrayListOf()

    /**
     * Accumulates restaurants across every page of the current query; it is emptied only by
     * fetchRestaurants.
     */
    private val restuarants = arrayListOf<Restaurant>()
    /**
     * Sent as-is with every search request, so values set here (city, booking, page) persist
     * across calls until they are overwritten.
     */
    val queryParam: MutableMap<String, String> = hashMapOf()

    init {
        queryParam["city"] = PickerUtility.getCityId()
        queryParam["minimal"] = true.toString()
    }

    fun setType(){
        queryParam["booking"] = type.lowercase(Locale.getDefault())
    }



    override fun onApiFailure(error:SeatedNetworkErrorModel , apiIdentifier: ApiIdentifier) {
        when (apiIdentifier) {

            ApiIdentifier.SEARCH_RECOMMENDATIONS -> {
                // The list still ends in its loader while more pages remain, so fetchMore can ask
                // for the failed page again.
                hasMore = list.lastOrNull() is LoadingItem
                fetchInProgress = false
                observable.postValue(Notification.createOnError(error))
            }

            else -> {}
        }
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {

        when (apiResponse) {

            is SearchResultsRestaurantResponse -> {
                // A response is ignored when no query has been entered.
                val enteredQuery = queryParam["query"] ?: ""
                if(enteredQuery != "") {
                    // The list is rebuilt from all pages so far, which also drops the old trailing
                    // loader.
                    list.clear()
                    restuarants.addAll(apiResponse.restaurants)
                    list.addAll(restuarants)
                    val metaData = apiResponse.metaData
                    if (metaData.hasMoreItems) {
                        hasMore = true
                        // The next request asks for the page after the one returned, e.g.
                        // pageNumber 1 stores "2". When hasMoreItems is false, hasMore stays false
                        // because the caller already cleared it.
                        queryParam["page"] = (metaData.pageNumber + 1).toString()
                        val loader = LoadingItem()
                        loader.animation = R.drawable.dot_animation
                        list.add(loader)
                    }

                    fetchInProgress = false
                    observable.postValue(Notification.createOnNext(list))
                }
            }

        }
    }

    fun fetchRestaurants(query:String){
        // Cancels any search still in flight, so a slow earlier response cannot mix into the new
        // query.
        orderRepo.searchApiCall?.cancel()
        hasMore = false
        fetchInProgress = true
        restuarants.clear()
        list.clear()
        queryParam["size"] = "10"
        queryParam["page"] = "1"
        queryParam["query"] = query.lowercase()

        // With an empty query no request is sent, and observers get the emptied list at once.
        if(query.length>0)
            orderRepo.fetchSearchedRestaurants(this,queryParam)
        else{
            fetchInProgress = false
            observable.postValue(Notification.createOnNext(list))
        }

    }

    fun fetchMore() {
        if (!fetchInProgress && hasMore) {
            // hasMore is cleared before the request, so repeated scroll calls start at most one
            // page load. The response sets it again.
            hasMore = false
            fetchInProgress = true
            orderRepo.fetchSearchedRestaurants(this, queryParam)
        }
    }

    private var fetchInProgress = false

    var hasMore = false
}
