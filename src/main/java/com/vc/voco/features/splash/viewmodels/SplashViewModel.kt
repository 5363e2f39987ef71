/*
 * Receives callbacks from AccountRepo calls that pass this view model as the listener, and routes
 * each result into a LiveData wrapped in an RxJava Notification. Successes are dispatched by
 * response type: an Account is persisted and then signalled on observable, while token,
 * promo-validation and third-party-reward responses go to their own observables. Failures are
 * dispatched by ApiIdentifier instead, and only user updates and promo validation report an error.
 * The remaining methods are synchronous flag reads delegated to the repository.
 */
package com.vc.voco.features.splash.viewmodels

import androidx.lifecycle.MutableLiveData
import com.braze.models.cards.Card
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.models.DranebexTokenData
import com.vc.voco.core.models.PromoCodeValidationResponse
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.models.ThirdPartyPromoReward
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.features.myaccount.models.AccountRepo
import com.vc.voco.features.onboarding.models.Account
import io.reactivex.rxjava3.core.Notification
import java.util.HashMap

class SplashViewModel(private val accountRepo: AccountRepo) : BaseViewModel(accountRepo) {
  /**
   * Result of updateUser: onNext(true) once the account is stored, onError on an update failure or
   * an unrecognised success response.
   */
  val observable = MutableLiveData<Notification<Boolean>>()
  val branchLinkListener = MutableLiveData<Boolean>()
  val migrationObservable = MutableLiveData<Boolean>()
  val dranebexTokenObservable = MutableLiveData<Notification<String>>()
  val brazeNewsFeedObservable = MutableLiveData<List<Card>>()
  var promoCodeValidationObservable = MutableLiveData<Notification<PromoCodeValidationResponse>>()
  var thirdPartyPromoRewardObservable = MutableLiveData<Notification<ThirdPartyPromoReward>>()
  internal var branchChannelValueCMS: String? = null
  /**
   * Chooses the target observable by the runtime type of the response, not by which request was
   * made.
   */
  override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
    when (apiResponse) {
      is Account -> {
        // Each save returns an object that takes the next save, so all fields are written in
        // sequence before success is signalled.
        accountRepo.saveUserId(apiResponse.id)
          .saveUserFirstName(apiResponse.firstName)
          .saveUserLastName(apiResponse.lastName)
          .savePhoneNumber(apiResponse.phoneNumber.phoneNumber.toString())
          .saveEmail(apiResponse.email.email)
          .saveReferralLink(apiResponse.referralLink)
          .saveReferralGiver(apiResponse.referralGiverAmount)
          .saveReferralReceiver(apiResponse.referralReceiverAmount)
          .saveNotificationToken(apiResponse.notificationToken)
          .saveCityId(apiResponse.preferredCityId.toString())
          .saveAdjustId(apiResponse.adjustId)
        // Posted after every field is saved, so observers reading the repository see the new
        // values; postValue may run off the main thread, and only the latest of rapid posts is
        // delivered.
        observable.postValue(Notification.createOnNext(true))
      }
      is DranebexTokenData -> {
        val token = apiResponse.token
        // A null token posts nothing, so dranebexTokenObservable keeps its previous value, if any.
        if (token != null) dranebexTokenObservable.postValue(Notification.createOnNext(token))
      }
      is PromoCodeValidationResponse -> {
        promoCodeValidationObservable.postValue(Notification.createOnNext(apiResponse))
      }
      is ThirdPartyPromoReward -> {
        thirdPartyPromoRewardObservable.postValue(Notification.createOnNext(apiResponse))
      }
      else -> {
        // Any unexpected response is reported to Crashlytics and shows up as an error on
        // observable, even if updateUser was not the call that produced it.
        FirebaseCrashlytics.getInstance().recordException(Throwable("Unexpected response:$apiResponse"))
        observable.postValue(Notification.createOnError(Throwable("Something went wrong! Try again later.")))
      }
    }
  }

  /**
   * Errors for identifiers other than these two are dropped, so for example a failed token fetch
   * or third-party reward request never reaches its observable.
   */
  override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
    when (apiIdentifier) {
      ApiIdentifier.UPDATE_USER -> observable.postValue(Notification.createOnError(error))
      ApiIdentifier.PROMO_CODE_VALIDATION -> promoCodeValidationObservable.postValue(Notification.createOnError(error))
      else -> {
      }
    }
  }

  fun updateUser() {
    // The update request is sent with an empty field map.
    val map = HashMap<String, String>()
    accountRepo.updateUser(this, map)
  }

  fun fetchDranebexToken() {
    accountRepo.getDranebexToken(this)
  }

  fun isPromoCodeValid(code: String) {
    accountRepo.isPromoCodeValid(this, code)
  }

  fun isRewardEarnedAnnounced(): Boolean {
    return accountRepo.isRewardEarnedAnnounced()
  }

  fun isDineInReceiptApprovedWithFreePass(): Boolean {
    return accountRepo.isDineInReceiptApprovedWithFreePass()
  }

  fun isSAHReceiptApprovedWithFreePass(): Boolean {
    return accountRepo.isSahReceiptApprovedWithFreePass()
  }

  fun isSahGuideLines(): Boolean {
    return accountRepo.isSahGuideLines()
  }

  fun isDineInGuideLines(): Boolean {
    return accountRepo.isDineInGuideLines()
  }

  fun isEverLoggedIn(): Boolean {
    return accountRepo.isEverLoggedIn()
  }

  /**
   * A null segment is passed to the repository unchanged.
   */
  fun getThirdPartyPromoReward(partner: String, segment: String?) {
    accountRepo.getThirdPartyPromoReward(this, partner, segment)
  }
}
