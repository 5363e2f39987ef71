/*
 * Drives an address search: fetchAddress sends the query and the repo's city coordinates to
 * searchRepo, passing itself as ApiCallbacks, and the callbacks publish results as RxJava
 * Notifications on observable. A success whose collection starts with an Address replaces
 * addressList and emits it, any other success emits an empty list, and a PLACES_SUGGESTIONS
 * failure emits an error. The save and recent-search methods pass straight through to searchRepo.
 */
package com.vc.voco.features.search.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.models.Address
import com.vc.voco.core.services.ApiCallbacks
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.features.search.models.AddressType
import com.vc.voco.features.search.models.SearchRepo

import io.reactivex.rxjava3.core.Notification

class LocationViewModel(private val searchRepo: SearchRepo) : ViewModel(), ApiCallbacks {
    internal var type: AddressType? = null
    private var address: String? = null
    /**
     * Starts as one "Current Location" entry with zero coordinates and a true flag, and is
     * replaced only by a successful Address response.
     */
    var addressList: List<Address> = listOf(
        Address(
            "Current Location", 0.0, 0.0, "", "", "", true
        )
    )
    var temporarySelectedAddress:Address?=null
    /**
     * One LiveData carries both lists and errors; postValue lets the callbacks post from any
     * thread.
     */
    val observable = MutableLiveData<Notification<List<*>>>()
    fun setType(type: AddressType?) {
        this.type = type
    }

    fun getTitle(): String? {
        return if (type === AddressType.Pickup) "Pickup" else "NA"
    }

    fun fetchAddress(searchQuery: String) {
        this.address = searchQuery
        val params = HashMap<String, String>()
        params["query"] = searchQuery
        params["latitude"] = searchRepo.getCityLat().toString()
        params["longitude"] = searchRepo.getCityLong().toString()
        searchRepo.fetchPlacesSuggestionsData(this, params)
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        when (apiIdentifier) {
            ApiIdentifier.PLACES_SUGGESTIONS -> {
                // Failures for other identifiers are ignored, so only the suggestions call can
                // surface an error.
                observable.postValue(Notification.createOnError(error))

            }
            else -> {
            }

        }
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        val collection = apiResponse.collection
        // Only the first element's type is checked; a collection whose first item is an Address is
        // treated as a list of Addresses.
        if (collection.isNotEmpty() && collection[0] is Address) {
            addressList = collection as List<Address>
            observable.postValue(Notification.createOnNext(collection))
        } else {
            observable.postValue(Notification.createOnNext(listOf<Address>()))
        }

    }

    override fun doBeforeApiCall() {
    }

    override fun doAfterApiCall() {
    }

    override fun onNoNetworkAvailable(apiIdentifier: ApiIdentifier) {
    }

    fun removeSearch() {
        this.address = ""
    }

    fun saveAddress(address: Address) {
        searchRepo.saveAddress(address)
    }

    fun getSavedAddress() : Address? {
        return searchRepo.getSavedAddress()
    }

    fun saveRecentSearchedAddresses(list: ArrayList<Address>) {
        searchRepo.saveRecentSearchedAddresses(list)
    }

    fun getSavedRecentSearchedAddresses(): ArrayList<Address> {
        // The ArrayList constructor copies the repo's list, so the caller's edits do not change
        // the list it came from.
        return ArrayList(searchRepo.getSaveRecentlySearchedAddresses())
    }
}
