/*
 * Backs an older referral screen. It loads the user's referral balance and promo code, then counts
 * how many times that code was used, posting each result to its own LiveData. fetchUserPromoData
 * starts both the balance request and the promo code request. When the promo list arrives,
 * onApiSuccess chains a second request for the uses of the first code, so the use count depends on
 * the promo request succeeding first. One queryParam map is cleared and refilled for each request.
 * updateUIForNumberOfUses maps the use count to banner text and a step callback.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.MutableLiveData
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.BalanceHistoryResponse
import com.vc.voco.core.models.PromoCode
import com.vc.voco.core.models.PromoUsesResponseBody
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.core.session.Session
import com.vc.voco.features.myaccount.models.AccountRepo
import com.vc.voco.features.myaccount.models.PromoListResponse
import io.reactivex.rxjava3.core.Notification

class ReferralViewModelOld(private val accountRepo: AccountRepo): BaseViewModel(accountRepo)
{

    private val queryParam = hashMapOf<String, String>()


    val promoListCount = MutableLiveData<Notification<Int>>()
    fun fetchUserPromoData() {
        fetchUserReferralBalance()
        val userId = accountRepo.getUserId()
        // Without a user id no promo request is sent, so promoCode and promoListCount receive
        // nothing and only the balance request runs.
        if (userId != null) {
            queryParam.clear()
            queryParam["pageLimit"] = "6"
            queryParam["pageNumber"] = "0"
            queryParam["userId"] = userId
            accountRepo.fetchUserPromoCode(this, queryParam)
        }
    }

    val promoCode = MutableLiveData<Notification<String>>()
    val userReferralBalance = MutableLiveData<Notification<Int>>()


    private fun fetchUserReferralBalance() {
        accountRepo.fetchUserReferralBalance(this)
    }


    private fun fetchUserPromoUsedData(promoId: Int) {
        queryParam.clear()
        queryParam["pageLimit"] = "6"
        queryParam["pageNumber"] = "0"
        queryParam["promoCodeId"] = promoId.toString()
        accountRepo.fetchPromo(this, queryParam)
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        when (apiIdentifier) {
            ApiIdentifier.USER_REFERRAL_BALANCE -> {
                userReferralBalance.postValue(Notification.createOnError(error as Throwable))
            }
            ApiIdentifier.GET_USER_PROMO -> {
                promoCode.postValue(Notification.createOnError(error as Throwable))
            }
            ApiIdentifier.GET_PROMOS -> {
                // Tags the error with the promo-code-uses path before it reaches promoListCount
                // observers.
                error.endPoint = "/v1/promo-code-uses"
                promoListCount.postValue(Notification.createOnError(error as Throwable))
            }
            else -> {}
        }
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        if (apiResponse is PromoListResponse)
        {
            with(apiResponse) {
                if (list.isNotEmpty()) {
                    // Only the first promo code in the list is used. Its id starts the uses
                    // request, and its code, or an empty string when null, goes to promoCode. An
                    // empty list skips the second request and reports zero uses.
                    fetchUserPromoUsedData((list[0] as PromoCode).id)
                    promoCode.postValue(Notification.createOnNext((list[0] as PromoCode).code.orEmpty()))
                } else {
                    promoListCount.postValue(Notification.createOnNext(0))
                }
            }
        }
        else if (apiResponse is PromoUsesResponseBody)
        {
            promoListCount.postValue(Notification.createOnNext(apiResponse.list.size))
        }
        else if (apiResponse is BalanceHistoryResponse)
        {
            userReferralBalance.postValue(Notification.createOnNext(apiResponse.userBalance))
        }
    }

    fun getShareText(): String {
       return accountRepo.getUserReferralLink().orEmpty()
    }

    /**
     * Chooses the banner text and the matching callback from the number of uses. A count of 5 or
     * more means partner status, and 1 to 4 shows how many referrals remain: for example, count 3
     * gives "Get 2 More Referrals" and calls showThree. Zero or a negative count matches no
     * branch, so neither updateText nor any callback runs.
     */
    fun updateUIForNumberOfUses(count: Int, updateText: (heading: String, description: String) -> Unit,
                                showFive :() -> Unit,
                                showFour : () -> Unit,
                                showThree : () -> Unit,
                                showTwo : () -> Unit,
                                showOne : () -> Unit) {
        when {
            count >= 5 -> {
                updateText("You\u2019ve Reached\u2028Partner Status",
                    "Continue earning $30 per referral\u2028PLUS 5% of what we make on your referrals bookings.")
                showFive.invoke()
            }
            count == 4 -> {
                updateText("Get 1 More Referrals\u2028For Partner Status", "Then, earn 5% of what we earn on all your referrals future reservations")
                showFour.invoke()
            }
            count == 3 -> {
                updateText("Get 2 More Referrals\u2028For Partner Status", "Then, earn 5% of what we earn on all your referrals future reservations")
                showThree.invoke()
            }
            count == 2 -> {
                updateText("Get 3 More Referrals\u2028For Partner Status", "Then, earn 5% of what we earn on all your referrals future reservations")
                showTwo.invoke()
            }
            count == 1 -> {
                updateText("Get 4 More Referrals\u2028For Partner Status", "Then, earn 5% of what we earn on all your referrals future reservations")
                showOne.invoke()
            }
        }
    }
}
