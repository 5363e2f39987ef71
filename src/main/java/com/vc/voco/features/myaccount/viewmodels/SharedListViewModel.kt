/*
 * Keeps a shareable list the caller assigns, loads its businesses and subscribes to it through the
 * account repository on IO coroutines, and sends analytics events about it. The caller must set
 * shareableList first; with no list or id, both network methods do nothing. The fetch stores
 * businesses privately, and sendShareableListReceived reads them for names, so those names stay
 * null until that fetch succeeds. Subscription outcomes reach the screen only through
 * subscriptionResponse; loading states and fetch failures are ignored.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ShareableListAddSubscriptionResponse
import com.bribenor.data.dto.ShareableListBusinessItem
import com.bribenor.data.dto.ShareableListItem
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SharedListViewModel(
    private val accountRepo: AccountRepo,
    private val commonEventUtility: CommonEventUtility
) : ViewModel() {

    var shareableList: ShareableListItem? = null
    var sharedBy: String? = null
    private var businessList: List<ShareableListBusinessItem>? = null

    /**
     * No replay is set, so only collectors already active when subscribeList emits receive the
     * result.
     */
    val subscriptionResponse =
        MutableSharedFlow<Resource<ShareableListAddSubscriptionResponse>>()

    /**
     * Shared by both requests; each call overwrites the shareableListId entry before sending the
     * map.
     */
    private val queryParam = mutableMapOf<String, String>()

    fun fetchShareableListBusinesses() {
        shareableList?.id?.let { id ->
            viewModelScope.launch(Dispatchers.IO) {
                queryParam["shareableListId"] = id.toString()
                when (val result = accountRepo.fetchShareableListBusinesses(queryParam)) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        // Kept for sendShareableListReceived, which maps these to business names.
                        businessList = result.data.businesses
                    }

                    is Resource.Failure -> {}
                }
            }
        }
    }

    fun subscribeList() {
        shareableList?.id?.let { id ->
            viewModelScope.launch(Dispatchers.IO) {
                queryParam["shareableListId"] = id.toString()
                when (val result = accountRepo.addShareableSubscription(queryParam)) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        subscriptionResponse.emit(result)
                    }
                    is Resource.Failure -> {
                        // The failure is treated as a network error model and tagged with this
                        // request's endpoint, so collectors can tell which call failed.
                        with(result.throwable as SeatedNetworkErrorModel) {
                            subscriptionResponse.emit(
                                Resource.Failure(this.apply {
                                    endPoint = "/v1/shareable-lists/subscriptions/add"
                                })
                            )
                        }
                    }
                }

            }
        }
    }

    fun sendShareableListCreated(source: CommonEventConstants.ShareableListSource) {
        // Sends nulls for id and name when no list is set.
        commonEventUtility.sendShareableListCreated(shareableList?.id?.toLong(), shareableList?.name, source)
    }

    fun sendShareableListReceived() {
        commonEventUtility.sendShareableListReceived(
            shareableList?.id,
            shareableList?.name,
            shareableList?.businessIds?.size,
            businessList?.map { it -> it.business.name },
            shareableList?.businessIds,
            sharedBy,
            shareableList?.ownersFirstName
        )
    }


}
