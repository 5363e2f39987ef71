/*
 * Pages through referral promo-code uses ten at a time, collects them into a display list, and
 * emits each result on a shared flow. fetchMore uses fetchInProgress and hasMore to block
 * overlapping or needless requests. fetchReferralPromoCodeUses sets both flags before it launches
 * and resets them when the response arrives. After each successful non-empty page that reports
 * more items, the page number in the query map moves forward.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.PromoCodeUse
import com.bribenor.data.dto.PromoCodeUsesResponse
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.recyclerView.items.LoadingItem
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReferralsSectionViewModel(
    private val accountRepo: AccountRepo,
    private val commonEventUtility: CommonEventUtility
) : ViewModel() {

    /**
     * Starts at pageLimit 10, pageNumber 0. Only a non-empty successful page reporting more items
     * changes pageNumber.
     */
    private val queryParam: MutableMap<String, String> = HashMap()
    val promoCodeUsesResponse = MutableSharedFlow<Resource<PromoCodeUsesResponse>>()
    var fetchInProgress = false
    var hasMore = false

    /**
     * Every promo-code use received so far, in order. The display list is rebuilt from it on each
     * non-empty page, which drops the previous trailing LoadingItem.
     */
    private val promoCodeUseList = ArrayList<PromoCodeUse>()
    /**
     * Items for display: all uses so far, followed by one LoadingItem when more pages exist.
     */
    val list = ArrayList<Any>()

    init {
        queryParam["pageLimit"] = 10.toString()
        queryParam["pageNumber"] = 0.toString()
    }

    /**
     * hasMore starts false, so the first page must be requested by calling
     * fetchReferralPromoCodeUses directly.
     */
    fun fetchMore() {
        if (!fetchInProgress && hasMore) {
            fetchReferralPromoCodeUses()
        }
    }


    fun fetchReferralPromoCodeUses() {
        // Kept so a failure can restore it. Clearing hasMore now stops fetchMore from starting
        // another request while this one runs.
        val hadMore = hasMore
        hasMore = false
        fetchInProgress = true
        viewModelScope.launch {
            val response = withContext(Dispatchers.IO) {
                accountRepo.fetchReferralPromoCodeUses(queryParam)
            }


            when (response) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    val responseList = response.data.promoCodeUseList
                    // A null or empty page changes neither list nor pageNumber, and hasMore stays
                    // false.
                    if (!responseList.isNullOrEmpty()) {
                        // For example, page 0 returns 10 items with more to come: list holds 10
                        // uses plus a LoadingItem and pageNumber becomes 1. Page 1 then returns 4
                        // items with none left: list holds 14 uses and no LoadingItem.
                        list.clear()
                        list.addAll(promoCodeUseList)
                        list.addAll(responseList)
                        promoCodeUseList.addAll(responseList)

                        if (response.data.metaData.hasMoreItems) {
                            hasMore = true
                            // The next page is taken from the page number in the response, not
                            // from a local counter.
                            val pageNumber = response.data.metaData.pageNumber + 1
                            queryParam["pageNumber"] = pageNumber.toString()
                            // Trailing loading placeholder shown while more pages exist
                            list.add(LoadingItem().also {
                                it.animation = R.drawable.dot_animation
                            })
                        }
                    }

                    fetchInProgress = false
                    promoCodeUsesResponse.emit(Resource.Success(response.data))
                }
                is Resource.Failure -> {
                    // Restoring hasMore lets fetchMore retry, and because pageNumber is unchanged
                    // the retry asks for the same page.
                    hasMore = hadMore
                    fetchInProgress = false
                    promoCodeUsesResponse.emit(Resource.Failure(response.throwable))
                }
            }
        }
    }


    fun logReferClickEvent(totalSignups: Int, totalDined: Int,
                           totalAmount: Int, source: String) {
        commonEventUtility.logReferClickEvent(totalSignups, totalDined, totalAmount,
            source)
    }

    fun logRemindClickEvent(source: String, referralSignupCount: Int, totalDined: Int,
                            totalAmount: Int) {
        commonEventUtility.logRemindClickEvent(source, referralSignupCount, totalDined,
            totalAmount)
    }

}
