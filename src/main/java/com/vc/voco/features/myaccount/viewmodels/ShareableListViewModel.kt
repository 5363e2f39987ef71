/*
 * Loads shareable-list data from the account repository on the IO dispatcher and publishes each
 * outcome on shared flows for the screen to collect. fetchShareableListsData and fetchMore share
 * the paging state: queryParam, hasMore and fetchInProgress. A reset call starts again at page 0.
 * fetchMore continues only after a page has reported more items and while no continuation is
 * pending. Loaded items accumulate in shareableData, and list is rebuilt from them on every
 * success. sendShareableListTabTapEvent reports analytics for whatever selectedShareableListItem
 * currently holds.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareShareableListPromoCodeByReferrerLinkResponse
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.dto.ShareableListSubscriptionsResponse
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ShareableListViewModel(private val accountRepo: AccountRepo, private val commonEventUtility: CommonEventUtility) :
    ViewModel() {

    /**
     * Typed as Any because the emitted list mixes ShareableListItem entries with a trailing
     * LoadingItem. Like the other flows here, it has no replay, so an emission made while nothing
     * collects is lost.
     */
    val shareableLists =
        MutableSharedFlow<Resource<ArrayList<Any>>>()

    val shareableList =
        MutableSharedFlow<Resource<ShareableListItem>>()

    /**
     * Holds every page loaded so far; only a reset clears it.
     */
    private val shareableData = arrayListOf<ShareableListItem>()
    val referralCodeRequestObservable =
        MutableSharedFlow<Resource<ShareShareableListPromoCodeByReferrerLinkResponse>>()

    var selectedShareableListItem: ShareableListItem? = null
    /**
     * Sent with every subscriptions request. Once cityId is set, it stays for later calls,
     * including fetchMore and resets, since no step removes it.
     */
    private val queryParam: MutableMap<String, String> = HashMap()
    var parameterArgs: HashMap<String, String>? = null
    var list = arrayListOf<Any>()
    /**
     * Set to true only by fetchMore and cleared when a response arrives, so repeated fetchMore
     * calls start at most one request at a time.
     */
    var fetchInProgress = false
    var hasMore = false

    init {
        // Paging starts at page 0 with ten items per page.
        queryParam["pageNumber"] = "0"
        queryParam["pageLimit"] = "10"
    }

    var shareableListFilterId: String? = null

    fun fetchShareableListsData(reset: Boolean, cityId: Int? = null) {
        viewModelScope.launch(Dispatchers.IO) {
            if (reset) {
                hasMore = false
                fetchInProgress = false
                queryParam["pageNumber"] = "0"
                queryParam["pageLimit"] = "10"
                shareableData.clear()
            }

            cityId?.let { queryParam["cityId"] = "$it" }
            val result = accountRepo.fetchShareableListSubscriptions(queryParam = queryParam)
            when (result) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    // Rebuilds list from the accumulated items, which drops the previous loading
                    // item and avoids duplicates. For example, with ten items per page, page 0
                    // reporting more items gives 10 items plus a loader, and pageNumber becomes
                    // "1". Page 1 with no more items then gives 20 items and no loader.
                    list.clear()
                    shareableData.addAll((result.data as ShareableListSubscriptionsResponse).list.filterNotNull())
                    list.addAll(shareableData)
                    if ((result.data as ShareableListSubscriptionsResponse).metaData.hasMoreItems) {
                        hasMore = true
                        // The next page is derived from the page number in the response, not from
                        // the previous query value.
                        queryParam["pageNumber"] =
                            (result.data as ShareableListSubscriptionsResponse).metaData.pageNumber.plus(
                                1
                            ).toString()
                        val loadingItem = LoadingItem()
                        loadingItem.animation = R.drawable.dot_animation
                        list.add(loadingItem)
                    } else {
                        hasMore = false
                    }
                    // The same list instance is emitted each time and is later cleared and
                    // refilled in place.
                    shareableLists.emit(Resource.Success(list))
                    fetchInProgress = false
                }
                is Resource.Failure -> {
                    (result.throwable as SeatedNetworkErrorModel).endPoint =
                        "/v1/shareable-lists/subscriptions"
                    // The endpoint path is written onto the error before it is re-emitted, so
                    // collectors can tell which request failed.
                    shareableLists.emit(Resource.Failure(result.throwable))
                    // hasMore is left unchanged on failure, so a later fetchMore retries the same
                    // page number.
                    fetchInProgress = false
                }
            }
        }
    }

    fun fetchListById(id: Int) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = accountRepo.fetchShareableList(id)) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    shareableList.emit(result)
                }
                is Resource.Failure -> {
                    (result.throwable as SeatedNetworkErrorModel).endPoint =
                        "/v1/shareable-lists/{shareableListId}"
                    shareableList.emit(Resource.Failure(result.throwable))
                }
            }
        }
    }

    fun fetchMore() {
        // Ignores calls while a page is pending or after the last page was reached.
        if (!fetchInProgress && hasMore) {
            fetchInProgress = true
            fetchShareableListsData(false)
        }
    }

    fun fetchShareShareableListReferralLink(bodyParams: Map<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = accountRepo.fetchShareShareableListReferralLink(bodyParams)) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    referralCodeRequestObservable.emit(result)
                }
                is Resource.Failure -> {
                    (result.throwable as SeatedNetworkErrorModel).endPoint =
                        "/v1/referral-links"
                    referralCodeRequestObservable.emit(Resource.Failure(result.throwable))
                }
            }
        }
    }


    fun sendShareableListTabTapEvent(
        source: CommonEventConstants.ShareableListShareSource,
        businessesShared: List<String>? = null
    ) {
        // With no selection, every field sent to the event is null.
        val shareableListId = selectedShareableListItem?.id
        val shareableListName = selectedShareableListItem?.name
        val businessCount = selectedShareableListItem?.businessIds?.size
        commonEventUtility.sendShareableListShareTap(
            shareableListId = shareableListId,
            shareableListName = shareableListName,
            numberOfBusinesses = businessCount,
            businessesShared = businessesShared,
            businessIdsShared = selectedShareableListItem?.businessIds,
            source = source
        )
    }

}
