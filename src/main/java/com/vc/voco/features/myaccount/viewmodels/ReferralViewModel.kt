/*
 * Loads the first page of referral promo-code uses and partner status rewards from the account
 * repository, and publishes each result on its own shared flow. It also forwards referral
 * analytics calls to the event utility. Both fetches reuse one query map, with a page limit of 3
 * and page number 0. A Loading result is dropped without being emitted. The referral-link getter
 * reports a null or empty link to Crashlytics but still returns it.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.PartnerStatusRewardsResponse
import com.bribenor.data.dto.PromoCodeUsesResponse
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class ReferralViewModel(
    private val accountRepo: AccountRepo,
    private val commonEventUtility: CommonEventUtility
) : ViewModel() {

    /**
     * Shared by both fetch methods. Each launched coroutine clears it and sets pageLimit 3 and
     * pageNumber 0 right before its repository call.
     */
    private val queryParam: MutableMap<String, String> = HashMap()

    /**
     * A MutableSharedFlow with default settings replays nothing, so a result emitted while no
     * collector is active is lost.
     */
    val promoCodeUsesResponse = MutableSharedFlow<Resource<PromoCodeUsesResponse>>()
    val partnerStatusRewardsResponse = MutableSharedFlow<Resource<PartnerStatusRewardsResponse>>()
    var promoCode: String? = null
    var parameterArgs: HashMap<String, String>? = null

    fun fetchReferralPromoCodeUses() {
        viewModelScope.launch {
            queryParam.clear()
            queryParam["pageLimit"] = 3.toString()
            queryParam["pageNumber"] = 0.toString()
            val response = accountRepo.fetchReferralPromoCodeUses(queryParam)

            // Loading is ignored, so collectors only ever receive a Success or a Failure from this
            // method.
            when (response) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    promoCodeUsesResponse.emit(response)
                }
                is Resource.Failure -> {
                    // The failure is re-wrapped as a new Resource.Failure that carries only the
                    // original throwable.
                    promoCodeUsesResponse.emit(Resource.Failure(response.throwable))
                }
            }
        }
    }

    fun fetchPartnerStatusRewards() {
        viewModelScope.launch {
            queryParam.clear()
            queryParam["pageLimit"] = 3.toString()
            queryParam["pageNumber"] = 0.toString()
            val response = accountRepo.fetchPartnerStatusRewards(queryParam)

            when (response) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    partnerStatusRewardsResponse.emit(response)
                }
                is Resource.Failure -> {
                    // Same re-wrapping as the promo-code fetch: only the throwable is kept.
                    partnerStatusRewardsResponse.emit(Resource.Failure(response.throwable))
                }
            }
        }
    }

    fun getUserReferralLink(): String? {
        val userReferralLink = accountRepo.getUserReferralLink()
        // A null or empty link is recorded as a non-fatal exception and does not stop the method.
        if (userReferralLink.isNullOrEmpty()) {
            FirebaseCrashlytics.getInstance().recordException(Throwable("UserReferralLink does not exist"))
        }
        // The returned value comes from a second repository call, not from the value checked
        // above.
        return accountRepo.getUserReferralLink()
    }

    fun getUserReferralGiverAmount(): String {
        // Passed through toInt() so the text returned holds no fractional part.
        return accountRepo.getUserReferralGiverAmount().toInt().toString()
    }

    fun sendReferClickEvent(referralSignupCount: Int, totalDined: Int, totalRewards: Int,
                            source: String) {
        commonEventUtility.logReferClickEvent(referralSignupCount, totalDined,
            totalRewards, source)
    }

    /**
     * Unlike sendReferClickEvent, source comes first here, matching the argument order of
     * logRemindClickEvent.
     */
    fun sendRemindClickEvent(source: String, referralSignupCount: Int, totalDined: Int,
                             totalRewards: Int,) {
        commonEventUtility.logRemindClickEvent(source, referralSignupCount, totalDined,
            totalRewards)
    }

    fun logScreenViewEvent(source: String, referralSignupCount: Int, totalDined: Int,
                           totalRewards: Int) {
        commonEventUtility.logScreenViewEvent(source, referralSignupCount, totalDined, totalRewards)
    }

    fun logReferralCodeCopyEvent(referralSignupCount: Int, totalDined: Int, totalRewards: Int) {
        commonEventUtility.logReferralCodeCopyEvent(referralSignupCount, totalDined, totalRewards)
    }

    fun sendQRReferralScreenViewedEvent(source: AmplitudeConstants.ReferralScreenViewSource) {
        commonEventUtility.sendQRReferralScreenViewedEvent(source)
    }

}
