/*
 * Launch-screen ViewModel that connects AccountRepo to the UI. A token request goes out through
 * the repository with this object as the callback, and its result comes back through onApiSuccess.
 * Promo-code checks and third-party reward lookups run in viewModelScope coroutines. All three
 * results are published on shared flows with no replay, so a collector must already be active when
 * a result is emitted or that value is dropped. Separately, repository flags decide which single
 * deeplink entry is written into a silent-push parameter map.
 */
package com.vc.voco.features.splash.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.braze.models.cards.Card
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.api.ApiCallbacks
import com.bribenor.data.api.ApiIdentifier
import com.bribenor.data.dto.DranebexTokenData
import com.bribenor.data.dto.SeatedBaseApiResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.ThirdPartyPromoReward
import com.bribenor.data.dto.ValidatePromoCodeDTO
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class LaunchScreenViewModel(private val accountRepo: AccountRepo) : ViewModel(), ApiCallbacks {
    val branchLinkListener = MutableLiveData<Boolean>()

    /**
     * With no replay or buffer, emit returns at once and the token is lost when nobody is
     * collecting.
     */
    private val _dranebexTokenSharedFlow = MutableSharedFlow<String>()
    val dranebexTokenSharedFlow: SharedFlow<String> = _dranebexTokenSharedFlow.asSharedFlow()

    val brazeNewsFeedObservable = MutableLiveData<List<Card>>()

    private val _promoCodeValidationSharedFlow = MutableSharedFlow<Resource<ValidatePromoCodeDTO>>()
    val promoCodeValidationSharedFlow = _promoCodeValidationSharedFlow.asSharedFlow()

    private val _thirdPartyPromoRewardSharedFlow = MutableSharedFlow<Resource<ThirdPartyPromoReward>>()
    val thirdPartyPromoRewardSharedFlow = _thirdPartyPromoRewardSharedFlow.asSharedFlow()

    internal var branchChannelValueCMS: String? = null

    /**
     * Only DranebexTokenData is handled, and a null token emits nothing. Every other response type
     * is logged to Crashlytics as a non-fatal exception.
     */
    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        when(apiResponse) {
            is DranebexTokenData -> {
                apiResponse.token?.let { token ->
                    viewModelScope.launch {
                        _dranebexTokenSharedFlow.emit(token)
                    }
                }
            }

            else -> {
                FirebaseCrashlytics.getInstance().apply {
                    recordException(Throwable("Unexpected response:$apiResponse"))
                }
            }
        }
    }

    fun fetchDranebexToken() {
        // The repository reports back to this object through onApiSuccess or onApiFailure.
        accountRepo.getDranebexToken(this)
    }

    fun verifyAndApplyPromoIfValid(promoCode: String) {
        viewModelScope.launch {
            // Only Success or Failure emit anything. A Failure is rebuilt so that it carries only
            // its throwable.
            val result = accountRepo.isPromoCodeValid(promoCode)
            if (result is Resource.Success)
                _promoCodeValidationSharedFlow.emit(result)
            else if (result is Resource.Failure)
                _promoCodeValidationSharedFlow.emit(Resource.Failure(result.throwable))
        }
    }

    private fun isRewardEarnedAnnounced(): Boolean {
        return accountRepo.isRewardEarnedAnnounced()
    }

    private fun isDineInGuideLines(): Boolean {
        return accountRepo.isDineInGuideLines()
    }
    fun isEverLoggedIn(): Boolean{
        return accountRepo.isEverLoggedIn()
    }

    fun getThirdPartyPromoReward(
        partner: String,
        segment: String?
    ) {
        viewModelScope.launch {
            // Follows the same emit rules as verifyAndApplyPromoIfValid, but on its own flow.
            val result = accountRepo.getThirdPartyPromoReward(partner, segment)
            if (result is Resource.Success) {
                _thirdPartyPromoRewardSharedFlow.emit(result)
            } else if (result is Resource.Failure) {
                _thirdPartyPromoRewardSharedFlow.emit(Resource.Failure(result.throwable))
            }
        }
    }

    private fun showRewardSplitRecipientExperienceSheet(): Boolean {
        return accountRepo.showRewardSplitRecipientExperienceSheet()
    }

    private fun showRewardSheetV2NoSplitCTASheet(): Boolean {
        return accountRepo.showRewardSheetV2NoSplitCTASheet()
    }

    private fun showRewardSheetV2SplitCTASheet(): Boolean {
        return accountRepo.showRewardSheetV2SplitCTASheet()
    }

    /**
     * The stored string loses its first two and its last character, then splits on "," and "=".
     * For example, "{{k=v,m=n}" becomes "k=v,m=n" and then the map {k=v, m=n}. Spaces after commas
     * stay in the keys, a repeated key keeps its last value, and only the text between the first
     * and second "=" becomes the value.
     */
    private fun showRewardSheetV2SplitCTASheetParam(): Map<String, String>? {
       val string = accountRepo.getRewardSheetV2SplitCTASheetParameter()
            string?.let {
                // Drop the two leading characters and the trailing one
                val trimmedString = it.substring(2, it.length - 1)
                // Split pairs
                val pairs = trimmedString.split(",")
                // Convert "key=value" pairs to a map
                return  pairs.associate { pair ->
                    val (key, value) = pair.split("=")
                    key to value
                }
            }
        return  null
    }

    /**
     * The checks run in a fixed priority order, and only the first flag that is true changes the
     * caller's map, in place. If no flag is true, the map is left as it was.
     */
    fun addDeeplinkForSilentPushNotification(parameters: HashMap<String, String>) {
        if (isRewardEarnedAnnounced()) {
            parameters["navigate_to_receipt_approval_screen"] = "NAVIGATE_TO_RECEIPT_APPROVAL_SCREEN"
        } else if (isDineInGuideLines()) {
            parameters["navigate_to_guidelines_dine_in"] = "true"
            parameters["isSilentPush"] = "true"
        } else if (showRewardSplitRecipientExperienceSheet()){
            parameters["show_reward_split_recipient_sheet"] = "true"
        } else if (showRewardSheetV2NoSplitCTASheet()){
            // This branch reads the same stored parameter as the split-CTA branch below. A parsed
            // map replaces every existing entry before the navigation flag is added; a null result
            // leaves the existing entries in place.
            val splitRewardSheetParam = showRewardSheetV2SplitCTASheetParam()
            splitRewardSheetParam?.let {
                parameters.apply {
                    clear()
                    putAll(it)
                }
            }

            parameters["navigate_to_rewards_sheet_v2_no_split_cta"] = "true"
        } else if (showRewardSheetV2SplitCTASheet()){
            showRewardSheetV2SplitCTASheetParam()?.let {
                parameters.apply {
                    clear()
                    putAll(it)
                }
            }

            parameters["navigate_to_rewards_sheet_v2_split_cta"] = "true"
        }

    }

    /**
     * Failures are ignored, so collectors of dranebexTokenSharedFlow simply receive nothing.
     */
    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {


    }

}
