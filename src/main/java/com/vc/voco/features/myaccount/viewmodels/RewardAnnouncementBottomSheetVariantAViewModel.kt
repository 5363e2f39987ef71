/*
 * Holds the inputs of a reward announcement bottom sheet: the deeplink parameter map, restaurant
 * name, party size, screen variant and prefilled recipients. It derives reward values from the
 * parameter map for display and analytics. The owner must set state through the internal setters
 * before calling the derived getters or event methods, because each one reads the current fields
 * at call time. Missing or malformed parameters become null or zero instead of throwing, and
 * balance figures come from the account repository.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.ReservationInviteeDTO
import com.bribenor.data.repository.AccountRepo
import com.vc.voco.core.RewardSplitProductType
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.branchUtility.BranchConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.myaccount.views.bottomsheets.RewardAnnouncementBottomSheetVariantA

class RewardAnnouncementBottomSheetVariantAViewModel(
  private val accountRepo: AccountRepo,
  private val commonEventUtility: CommonEventUtility
) : ViewModel() {

  /**
   * Starts empty, so every parameter lookup returns null until setParameterArgs supplies the map.
   */
  private var parameterArgs: HashMap<String, String> = HashMap()
  private var restaurantName: String? = null
  private var partySize: Long? = null
  private var screenVariant: RewardAnnouncementBottomSheetVariantA.ScreenVariant? = null
  private var prePopulatedRecipientList: List<ReservationInviteeDTO>? = null

  internal fun getParameterArgs() = parameterArgs
  internal fun setParameterArgs(parameterArgs: HashMap<String, String>) { this.parameterArgs = parameterArgs }

  internal fun getRestaurantName() = restaurantName
  internal fun setRestaurantName(restaurantName: String?) { this.restaurantName = restaurantName }

  internal fun getPartySize() = partySize
  internal fun setPartySize(partySize: Long?) { this.partySize = partySize}

  internal fun getScreenVariant() = screenVariant
  internal fun setScreenVariant(screenVariant: RewardAnnouncementBottomSheetVariantA.ScreenVariant?) { this.screenVariant = screenVariant }

  internal fun getPrePopulatedRecipientList() = prePopulatedRecipientList
  internal fun setPrePopulatedRecipientList(prePopulatedRecipientList: List<ReservationInviteeDTO>?) { this.prePopulatedRecipientList = prePopulatedRecipientList }

  fun getProductID() : Int? {
    return try{
      parameterArgs[BranchConstants.RewardSheetV2Params.product_id.rawValue]?.toInt()
    } catch (e:Exception) {
      // The Crashlytics report is skipped for NoSplit and includes the whole parameter map.
      if(screenVariant != RewardAnnouncementBottomSheetVariantA.ScreenVariant.NoSplit){
        FirebaseCrashlytics.getInstance().recordException(Throwable(
          "Reward Splitting Screen shown without product_id for Split CTA. Here are the full deeplink params\n " +
            "${parameterArgs}")
        )
      }
      null
    }
  }

  @Suppress("SpellCheckingInspection")
  fun getProductType() : RewardSplitProductType? {
    return parameterArgs[BranchConstants.RewardSheetV2Params.product_type.rawValue]?.let {
      RewardSplitProductType(it)
    }
  }

  fun getRewardBalance() : Long {
    // An absent or non-numeric value, for example "12.5", yields 0.
    return parameterArgs[BranchConstants.RewardSheetV2Params.reward_amount.rawValue]?.toLongOrNull() ?: 0L
  }

  /**
   * The checks run in order, so a branch click wins over the silent push flag. Both compare
   * exactly with "true", so "TRUE" falls through to normal push.
   */
  private fun getOrigin() : CommonEventConstants.RewardsSplitYouEarnedOrigin {
    return if(parameterArgs["+clicked_branch_link"] == "true") { CommonEventConstants.RewardsSplitYouEarnedOrigin.branchDeeplink }
    else if(parameterArgs["isSilentPush"] == "true") { CommonEventConstants.RewardsSplitYouEarnedOrigin.silentPush }
    else { CommonEventConstants.RewardsSplitYouEarnedOrigin.normalPushNotification }
  }
  fun getBalance() = accountRepo.getBalance()

  fun getUserReferralGiverAmount() = accountRepo.getUserReferralGiverAmount()

  /**
   * This calls getProductID, so a malformed product id can also record a Crashlytics exception
   * while the event is sent.
   */
  fun sendRewardHereScreenViewEvent() = commonEventUtility.sendRewardHereScreenViewEvent(
    getRewardBalance(),
    if(screenVariant == RewardAnnouncementBottomSheetVariantA.ScreenVariant.NoSplit) { "no" } else { "yes" },
    getBalance(),
    getProductType(),
    partySize,
    getProductID(),
    getOrigin(),
  )

  fun logVisitStoreButtonCLick(modularity: AmplitudeConstants.ModalityType?, source: String) =
    commonEventUtility.logVisitStoreButtonCLick(modularity, source)

  /**
   * Both arguments are the same recipient count, and both are 0 when no list has been set.
   */
  fun logRecipientSummaryScreenView() = commonEventUtility.logRecipientSummaryScreenView(
    prePopulatedRecipientList?.size ?: 0,
    prePopulatedRecipientList?.size ?: 0
  )
}
