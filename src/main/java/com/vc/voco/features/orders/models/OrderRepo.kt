/*
 * Sends order requests through SeatedAPIManger, adding the access token read from
 * SeatedPrefManager at the time of each call. Every method is a guard plus a forward: with no
 * stored token the API manager is not called, so the given ApiCallbacks are not called from here
 * either. Results come back only through those callbacks, and apart from the last search call the
 * repository keeps no state.
 */
package com.vc.voco.features.orders.models

import com.vc.voco.core.base.models.BaseRepo
import com.vc.voco.core.models.SearchResultsRestaurantResponse
import com.vc.voco.core.networkLayer.apis.SeatedAPIManger
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.services.ApiCallbacks
import okhttp3.MultipartBody
import retrofit2.Call

class OrderRepo(private val apiManager: SeatedAPIManger,
                private val prefManager: SeatedPrefManager)
    : BaseRepo(apiManager, prefManager) {

    /**
     * Holds the Call returned by the latest search. A new search overwrites it, and a search
     * without a token leaves the previous one in place.
     */
    var searchApiCall: Call<SearchResultsRestaurantResponse>? = null

    fun checkOrderExistence(apiCallbacks: ApiCallbacks) {
        prefManager.getAccessToken()?.let {
            apiManager.checkOrderExistence(apiCallbacks, it)
        }
    }

    fun fetchActiveOrdersData(apiCallbacks: ApiCallbacks) {
        prefManager.getAccessToken()?.let {
            apiManager.getActiveOrders(apiCallbacks, it) }
    }

    fun fetchPastOrdersData(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        prefManager.getAccessToken()?.let {
            apiManager.getPastOrders(apiCallbacks, queryParam, it)
        }
    }

    fun fetchPastApprovedOrdersData(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        prefManager.getAccessToken()?.let {
            apiManager.getMorePastApprovedOrders(apiCallbacks, queryParam, it)
        }
    }

    fun fetchPastRejectedOrdersData(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        prefManager.getAccessToken()?.let {
            apiManager.getMorePastRejectedOrders(apiCallbacks, queryParam, it)
        }
    }

    /**
     * Receipt parts and EXIF parts travel as separate lists along with the query map. None of them
     * is checked here, so empty lists are forwarded as given.
     */
    fun uploadOrderReceipt(apiCallbacks: ApiCallbacks, body: ArrayList<MultipartBody.Part>, exifData: ArrayList<MultipartBody.Part>, query: Map<String, String>) {
        prefManager.getAccessToken()?.let {
            apiManager.uploadOrderReceipt(apiCallbacks, body, exifData, query, it) }
    }

    fun fetchSearchedRestaurants(apiCallbacks: ApiCallbacks, queryParam: Map<String, String>) {
        prefManager.getAccessToken()?.let {
            searchApiCall = apiManager.getSearchResultsGlobal(apiCallbacks, queryParam, it)
        }
    }

    fun fetchOrderData(apiCallbacks: ApiCallbacks, id: Long) {
        prefManager.getAccessToken()?.let {
            apiManager.getOrder(apiCallbacks, id, it)
        }
    }
}
