/*
 * Loads shareable list subscriptions page by page, fetches one shareable list by id, and adds a
 * restaurant to a list, each on an IO coroutine through AccountRepo. Results go out on three
 * MutableSharedFlows that keep no replay, so a screen must already be collecting before it calls a
 * fetch, or the result is lost. Paging state is shared across calls: queryParam holds the next
 * page, shareableData keeps every item loaded so far, and fetchInProgress with hasMore decide
 * whether fetchMoreShareableListSubscription starts another request.
 */
package com.vc.voco.features.search.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.features.search.views.adapters.CreateShareableListItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class AddToShareableViewModel(val accountRepo: AccountRepo) : ViewModel() {

    private val shareableListsObservable = MutableSharedFlow<Resource<ArrayList<Any>>>()
    private val addBusinessToShareableListsObservable = MutableSharedFlow<Resource<Boolean>>()
    private val shareableListFlow = MutableSharedFlow<Resource<ShareableListItem>>()
    /**
     * Only grows across pages and starts with the create item, so the displayed list always opens
     * with it.
     */
    private val shareableData = ArrayList<Any>()
    /**
     * Rebuilt from shareableData on each success, with a trailing LoadingItem while more pages
     * remain; the same instance is emitted every time.
     */
    var list = ArrayList<Any>()
    var fetchInProgress = false
    var hasMore = false
    /**
     * The pageNumber starts at 0 with 10 items per page, and it only advances after a successful
     * response.
     */
    private val queryParam: MutableMap<String, String> = HashMap<String, String>()

    init {
        queryParam["pageNumber"] = "0"
        queryParam["pageLimit"] = "10"
        shareableData.add(CreateShareableListItem())
    }

    fun getShareableListsObservable(): MutableSharedFlow<Resource<ArrayList<Any>>> {
        return shareableListsObservable
    }

    fun getAddBusinessToShareableListsObservable(): MutableSharedFlow<Resource<Boolean>> {
        return addBusinessToShareableListsObservable
    }

    fun getShareableList(): MutableSharedFlow<Resource<ShareableListItem>> {
        return shareableListFlow
    }

    /**
     * A Success is passed on unchanged, a Failure gets the endpoint template attached to its
     * error, and Loading emits nothing.
     */
    fun fetchListById(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = accountRepo.fetchShareableList(id)
            when (response) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    shareableListFlow.emit(response)
                }
                is Resource.Failure -> {
                    val errorModel = response.throwable as SeatedNetworkErrorModel
                    errorModel.endPoint = "/v1/shareable-lists/{shareableListId}"
                    shareableListFlow.emit(Resource.Failure(errorModel))
                }
            }
        }
    }

    fun fetchShareableListSubscription() {
        // This is set before the coroutine starts, so a scroll callback that arrives while this
        // request runs does not start a second one.
        fetchInProgress = true
        viewModelScope.launch(Dispatchers.IO) {
            val response =
                accountRepo.fetchShareableListSubscriptions(queryParam)
            when (response) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    list.clear()
                    shareableData.addAll(response.data.list.filterNotNull())
                    list.addAll(shareableData)
                    // For example, a response for pageNumber 0 with more items sets the next
                    // request to page 1 and appends the animated loading footer.
                    if (response.data.metaData.hasMoreItems) {
                        hasMore = true
                        queryParam["pageNumber"] =
                            (response.data.metaData.pageNumber + 1).toString()
                        val progress = LoadingItem()
                        progress.animation = R.drawable.dot_animation
                        list.add(progress)
                    } else {
                        hasMore = false
                    }
                    shareableListsObservable.emit(Resource.Success(list))
                    fetchInProgress = false
                }
                is Resource.Failure -> {
                    val errorModel = response.throwable as SeatedNetworkErrorModel
                    errorModel.endPoint = "/v1/shareable-lists/subscriptions"
                    // hasMore and the list keep their previous values, so fetchMore can ask for
                    // the same page again.
                    fetchInProgress = false
                    shareableListsObservable.emit(Resource.Failure(errorModel))
                }
            }
        }
    }

    /**
     * This only continues paging: the first page has to come from fetchShareableListSubscription,
     * since hasMore starts false.
     */
    fun fetchMoreShareableListSubscription() {
        if (!fetchInProgress && hasMore) {
            fetchShareableListSubscription()
        }
    }

    fun addBusinessToShareableList(shareableListItem: ShareableListItem, restaurant: Restaurant) {

        viewModelScope.launch(Dispatchers.IO) {
            // The request carries both ids as strings, and success reports only true, with no data
            // from the response.
            val mMap = HashMap<String, String>()
            mMap["shareableListId"] = shareableListItem.id.toString()
            mMap["businessId"] = restaurant.id.toString()
            val response = accountRepo.addBusinessToShareableList(mMap)
            when (response) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    addBusinessToShareableListsObservable.emit(Resource.Success(true))
                }
                is Resource.Failure -> {
                    val errorModel = response.throwable as SeatedNetworkErrorModel
                    errorModel.endPoint = "/v1/shareable-lists/businesses/add"
                    addBusinessToShareableListsObservable.emit(Resource.Failure(errorModel))
                }
            }
        }
    }
}
