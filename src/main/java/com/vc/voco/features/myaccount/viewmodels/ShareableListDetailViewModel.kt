/*
 * Loads the businesses of one shareable list page by page and runs the delete, unfollow and
 * remove-business actions through AccountRepo, with each kind of result published on its own
 * shared flow. fetchData appends each page to businessesData and rebuilds the display list, adding
 * a loading row while the server reports more pages. fetchMore lets a new page load start only
 * when no load is running and more pages exist. The list actions and analytics events read
 * shareableList, which the caller must set first; while it is null they do nothing.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListBusinessItem
import com.bribenor.data.dto.ShareableListDeleteResponse
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.dto.ShareableListRemoveBusinessResponse
import com.bribenor.data.dto.ShareableListRemoveSubscriptionResponse
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.HashMap

class ShareableListDetailViewModel(
    private val accountRepo: AccountRepo,
    private val commonEventUtility: CommonEventUtility

) : ViewModel() {
    /**
     * Created with no replay, so a result emitted while nothing is collecting is not kept for
     * later collectors; the same holds for the two flows below.
     */
    val deleteResponse =
        MutableSharedFlow<Resource<ShareableListDeleteResponse>>()


    val unfollowResponse = MutableSharedFlow<Resource<ShareableListRemoveSubscriptionResponse>>()

    val removeBusinessResponse =
        MutableSharedFlow<Resource<ShareableListRemoveBusinessResponse>>()


    /**
     * One map is reused by the unfollow and remove calls, so keys written by one call stay in it
     * for the next.
     */
    private val queryParams: HashMap<String, String> = HashMap()
    /**
     * replay = 1 keeps the latest list or failure for collectors that subscribe after it was
     * emitted.
     */
    val businessList: MutableSharedFlow<Resource<ArrayList<Any>>> = MutableSharedFlow(replay = 1)

    /**
     * Returns the backing list of every business loaded so far, not a copy.
     */
    val businesses : ArrayList<ShareableListBusinessItem>
    get() = businessesData


    var totalRestaurantCount: Int? = null
    var visitedRestaurantCount: Int? = null
    private val businessesData = ArrayList<ShareableListBusinessItem>()

    var shareableList : ShareableListItem? = null

    /**
     * Paging state starts at page 0 with 10 items per page, and pageNumber advances after each
     * successful page.
     */
    private val queryParam: MutableMap<String, String> = HashMap()
    init {
        queryParam["pageNumber"] = "0"
        queryParam["pageLimit"] = "10"
    }

    /**
     * Example: page 0 returns 10 businesses with hasMoreItems true, so pageNumber becomes "1" and
     * 11 entries are emitted (10 businesses plus a loading row). If page 1 then returns 10 more
     * with hasMoreItems false, 20 businesses are emitted with no loading row.
     */
    fun fetchData(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            queryParam["shareableListId"] = id.toString()
            val shareableListBusinessResponseResource =
                accountRepo.fetchShareableListBusinesses(queryParam)
            when (shareableListBusinessResponseResource) {
                is Resource.Success -> {
                    // Rebuild the displayed list from every page loaded so far
                    list.clear()
                    businessesData.addAll(shareableListBusinessResponseResource.data.businesses)
                    list.addAll(businessesData)
                    if (shareableListBusinessResponseResource.data.metaData.hasMoreItems) {
                        hasMore = true
                        queryParam["pageNumber"] =
                            (shareableListBusinessResponseResource.data.metaData.pageNumber + 1).toString()
                        // Trailing loading row shown while more pages are available
                        val loadingItem = LoadingItem()
                        loadingItem.animation = R.drawable.dot_animation
                        list.add(loadingItem)
                    } else {
                        hasMore = false
                    }
                    businessList.emit(Resource.Success(list))
                    // Clearing the flag here is what lets fetchMore request the next page.
                    fetchInProgress = false

                }

                is Resource.Failure -> {
                    // The cast expects every failure to carry a SeatedNetworkErrorModel, and the
                    // endpoint path is recorded on it before it is emitted.
                    val errorModel =
                        shareableListBusinessResponseResource.throwable as SeatedNetworkErrorModel
                    errorModel.endPoint = "/v1/shareable-lists/businesses"
                    businessList.emit(Resource.Failure(errorModel))
                    fetchInProgress = false
                }

                else -> {

                }

            }

        }

    }

    /**
     * Holds businesses plus an optional trailing LoadingItem, hence the Any element type.
     */
    private var list = ArrayList<Any>()




    private var hasMore = false
    private var fetchInProgress = false
    /**
     * The flag is set before the request starts, so repeated calls during a load do not start
     * duplicate page requests.
     */
    fun fetchMore(id: Int) {
        if (!fetchInProgress && hasMore) {
            fetchInProgress = true
            fetchData(id)
        }
    }

    fun deleteShareableList() {
        // Copying the var into a local val lets the null check smart-cast inside the coroutine;
        // the other list actions below do the same.
        val list = shareableList
        if(list != null) {
            viewModelScope.launch(Dispatchers.IO) {
                val response = accountRepo.deleteShareable(list.id)
                when (response) {
                    is Resource.Success -> {
                        deleteResponse.emit(response)
                    }

                    is Resource.Failure -> {
                        val errorModel = response.throwable as SeatedNetworkErrorModel
                        errorModel.endPoint = "/v1/shareable-lists/{shareableListId}"
                        deleteResponse.emit(Resource.Failure(errorModel))
                    }

                    else -> {

                    }

                }
            }
        }
    }

    fun unfollowShareableList() {
        val list = shareableList
        if(list != null) {
            viewModelScope.launch(Dispatchers.IO) {
                queryParams["shareableListId"] = list.id.toString()
                val response = accountRepo.removeShareableSubscription(queryParams)
                when (response) {
                    is Resource.Success -> {
                        unfollowResponse.emit(response)
                    }

                    is Resource.Failure -> {
                        val errorModel = response.throwable as SeatedNetworkErrorModel
                        errorModel.endPoint = "/v1/shareable-lists/subscriptions/remove"
                        unfollowResponse.emit(Resource.Failure(errorModel))
                    }

                    else -> {

                    }

                }
            }
        }
    }

    fun removeRestaurantFromShareableList(businessId: Int) {
        val list = shareableList
        if(list != null) {
            viewModelScope.launch(Dispatchers.IO) {
                // Both ids are written into the shared map on each call, so the request uses the
                // current list and business.
                queryParams["businessId"] = businessId.toString()
                queryParams["shareableListId"] = list.id.toString()
                val response = accountRepo.removeFromShareable(queryParams)
                when (response) {
                    is Resource.Success -> {
                        removeBusinessResponse.emit(response)
                    }

                    is Resource.Failure -> {
                        val errorModel = response.throwable as SeatedNetworkErrorModel
                        errorModel.endPoint = "/v1/shareable-lists/businesses/remove"
                        removeBusinessResponse.emit(Resource.Failure(errorModel))
                    }

                    else -> {

                    }

                }
            }
        }

    }

    /**
     * A list the user owns is reported as proprietary; any other list, or a null shareableList, is
     * reported as other.
     */
    fun sendShareableListDeleted() {
        commonEventUtility.sendShareableListDeleted(
            if (shareableList?.isOwner == true) CommonEventConstants.ShareableListCreatedByAttributes.proprietary else CommonEventConstants.ShareableListCreatedByAttributes.other,
            shareableList?.id,
            shareableList?.name
        )
    }

    fun sendShareableListMapViewEvent() {
        val list = shareableList
        if(list != null) {
            commonEventUtility.sendShareableListMapViewEvent(list)
        }
    }

}
