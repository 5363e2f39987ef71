/*
 * Pages through partner status rewards, keeps the rows collected so far, and publishes each
 * response on a shared flow. fetchPartnerStatusRewards requests the page named in queryParam on
 * the IO dispatcher. On a non-empty success it rebuilds `list` from earlier pages plus the new
 * one, and when more items exist it advances pageNumber and appends a loading row. fetchInProgress
 * and hasMore gate fetchMore, so one request runs at a time. Because hasMore starts false,
 * fetchPartnerStatusRewards must make the first call.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.bribenor.data.dto.PartnerStatusReward
import com.bribenor.data.dto.PartnerStatusRewardsResponse
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReferralPartnerRewardsViewModel(
    private val accountRepo: AccountRepo,
    private val commonEventUtility: CommonEventUtility,
) :
    ViewModel() {
    private val queryParam = HashMap<String, String>()
    val partnerStatusRewardsResponse =
        MutableSharedFlow<Resource<PartnerStatusRewardsResponse>>()
    /**
     * Display rows: all rewards so far, plus a trailing loading row while more pages exist.
     */
    val list = arrayListOf<Any>()
    /**
     * Holds only reward records, so each rebuild of `list` leaves out the previous loading row.
     */
    private val partnerRewardsList = arrayListOf<PartnerStatusReward>()
    var fetchInProgress = false
    var hasMore = false

    init {
        // Pages hold 10 items and start at page 0, and later pages are set from response metadata.
        queryParam["pageLimit"] = "10"
        queryParam["pageNumber"] = "0"
    }

    /***
     * Fetch more partner status rewards
     */
    fun fetchMore() {
        if (!fetchInProgress && hasMore)
            fetchPartnerStatusRewards()
    }

    /***
     * First list of partner status rewards
     */
    fun fetchPartnerStatusRewards() {
        // hasMore is cleared while the request runs so fetchMore cannot start a second one, and a
        // failure restores the saved value so paging can be retried.
        val hadMore = hasMore
        hasMore = false
        fetchInProgress = true
        viewModelScope.launch {
            when (val response = withContext(Dispatchers.IO) { accountRepo.fetchPartnerStatusRewards(queryParam) }) {
                is Resource.Failure -> {
                    hasMore = hadMore
                    fetchInProgress = false
                    partnerStatusRewardsResponse.emit(
                        Resource.Failure(
                            response.throwable
                        )
                    )
                }
                is Resource.Loading -> {}
                is Resource.Success -> {
                    //partner status rewards
                    if (!response.data.partnerStatusRewards.isNullOrEmpty()) {
                        //clear data
                        list.clear()
                        //old data
                        list.addAll(partnerRewardsList)
                        //new data
                        list.addAll(response.data.partnerStatusRewards ?: emptyList())
                        // This is added only after `list` has been rebuilt from the old entries,
                        // so the new rows appear just once.
                        partnerRewardsList.addAll(response.data.partnerStatusRewards ?: emptyList())
                        // Example: a response for page 0 with more items sets pageNumber to "1",
                        // sets hasMore to true and appends the loading row. A last page leaves
                        // hasMore false and ends paging.
                        if (response.data.metaData.hasMoreItems) {
                            hasMore = true
                            //update page number
                            queryParam["pageNumber"] =
                                (response.data.metaData.pageNumber + 1).toString()
                            //loading
                            list.add(LoadingItem().apply { animation = R.drawable.dot_animation })
                        }
                    }
                    // This is also reached for an empty page, which leaves `list` unchanged and
                    // hasMore false.
                    fetchInProgress = false
                    partnerStatusRewardsResponse.emit(Resource.Success(response.data))
                }
            }
        }
    }

    /***
     * Analytics
     */
    /***
     * Analytic event when user clicks on any of the referral type in My Account
     */
    fun logReferClickEvent(
        totalSignups: Int,
        totalDined: Int,
        totalAmount: Int,
        source: String
    ) {
        // Passes the referral totals and source to the shared event utility unchanged.
        commonEventUtility.logReferClickEvent(
            totalSignups, totalDined, totalAmount, source
        )
    }
}
