/*
 * Connects account screens to AccountRepo, BookingRepo and CommonEventUtility. Remote calls run in
 * viewModelScope on Dispatchers.IO and report back through MutableSharedFlow fields as
 * Resource.Success or Resource.Failure, while Loading results are dropped. A successful user fetch
 * or update passes the response fields to the repository's save methods and then rebuilds the
 * referral messages held in the global Session object. The remaining setters and getters call
 * AccountRepo directly and synchronously on the caller's thread.
 */
package com.vc.voco.features.myaccount.viewmodels

import android.location.Location
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.Booking
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.repository.BookingRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.session.Session
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class MyAccountViewModel(
    val accountRepo: AccountRepo,
    private val bookingRepo: BookingRepo,
    private val commonEventUtility: CommonEventUtility
) : ViewModel() {
    /**
     * Each flow is created with no replay and no buffer. emit therefore suspends until every
     * current collector takes the value, and a value emitted while nothing is collecting is lost,
     * so screens must start collecting before they trigger a call.
     */
    var logoutObserver: MutableSharedFlow<Resource<Boolean>> = MutableSharedFlow()
    var balanceObserver: MutableSharedFlow<Resource<Int>> = MutableSharedFlow()
    var userAccount: MutableSharedFlow<Resource<Boolean>> = MutableSharedFlow()

    var bookingObserver: MutableSharedFlow<Resource<Booking>> = MutableSharedFlow()

    fun logout() {
        viewModelScope.launch(Dispatchers.IO) {
            // A Failure keeps the original throwable. A Success is turned into a plain true flag,
            // so the logout payload is not forwarded.
            when (val result = accountRepo.tryLogout()) {
                is Resource.Loading -> {}
                is Resource.Success -> logoutObserver.emit(Resource.Success(true))
                is Resource.Failure -> logoutObserver.emit(Resource.Failure(result.throwable))
            }
        }
    }

    fun getUserBalance() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = accountRepo.getUserBalance()) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    // The balance is emitted before it is saved. Because emit waits on collectors,
                    // saveBalance runs only after every subscriber has received the value, and it
                    // stores the Int as a Double.
                    balanceObserver.emit(Resource.Success(result.data.userBalance))
                    accountRepo.saveBalance(result.data.userBalance.toDouble())
                }
                is Resource.Failure -> balanceObserver.emit(Resource.Failure(result.throwable))
            }
        }
    }

    /**
     * Reads the link and both amounts from the repository, so it shows whatever was last saved,
     * such as the values that getUser and updateUser store just before calling it.
     */
    fun updateUserReferralSessionData() {
        viewModelScope.launch(Dispatchers.IO) {
            val userReferLink = accountRepo.getUserReferralLink()
            Session.userReferralReceiverAmount = accountRepo.getUserReferralReceiverAmount()
            Session.userReferralGiverAmount = accountRepo.getUserReferralGiverAmount()
            // toInt truncates toward zero, so a stored amount of 12.9 is shown as "$12". The link
            // comes after a newline at the end of the message.
            Session.userReferralLink =
                "Hey! You should check out Tablewise -- the app where you earn money back on every meal. Use my link below to sign up and you’ll get a $" +
                        Session.userReferralReceiverAmount.toInt() + " bonus after your first meal at an activated restaurant (and I’ll get $" +
                        Session.userReferralGiverAmount.toInt() + ")!" + "\n" +
                        userReferLink
            // Uses the same link as the invite message but no amounts, so it does not change when
            // the amounts change.
            Session.userReferralRemindLink =
                "Hey—Don’t forget to enjoy your first meal with Tablewise! The restaurant options are amazing and it’s great to get $$ back on every meal. Check some of them out here." + "\n" +
                        userReferLink

        }
    }

    fun getUserReferralGiverAmount() : Float {
      return  accountRepo.getUserReferralGiverAmount()
    }

    fun updateUser(request: HashMap<String, String>) {
        // An empty map launches nothing, so userAccount emits nothing for it.
        if (request.size > 0) {
            viewModelScope.launch(Dispatchers.IO) {
                when (val result = accountRepo.updateUser(request)) {
                    is Resource.Loading -> {}
                    is Resource.Success -> {
                        accountRepo.saveNotificationToken(result.data.notificationToken)
                        accountRepo.saveLocationPermissionStatus(result.data.locationPermissionStatus)
                        accountRepo.saveReferralLink(result.data.referralLink)
                        accountRepo.saveReferralGiver(result.data.referralGiverAmount)
                        accountRepo.saveReferralReceiver(result.data.referralReceiverAmount)
                        accountRepo.saveUserExternalId(result.data.externalId)
                        // This starts its own coroutine and is not awaited. Because of that, the
                        // emit below can reach collectors before the Session referral fields are
                        // rebuilt.
                        updateUserReferralSessionData()
                        // The flow emits only on success. A Failure result sends nothing to
                        // observers.
                        userAccount.emit(Resource.Success(true))
                    }
                    is Resource.Failure -> {

                    }
                }
            }
        }
    }

    /**
     * Saves the same six response fields in the same order as updateUser, then rebuilds the
     * Session referral text.
     */
    fun getUser() {
        viewModelScope.launch(Dispatchers.IO) {
            when (val result = accountRepo.getUserAccount()) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    accountRepo.saveNotificationToken(result.data.notificationToken)
                    accountRepo.saveLocationPermissionStatus(result.data.locationPermissionStatus)
                    accountRepo.saveReferralLink(result.data.referralLink)
                    accountRepo.saveReferralGiver(result.data.referralGiverAmount)
                    accountRepo.saveReferralReceiver(result.data.referralReceiverAmount)
                    accountRepo.saveUserExternalId(result.data.externalId)
                    updateUserReferralSessionData()
                    userAccount.emit(Resource.Success(true))
                }
                is Resource.Failure -> {

                }
            }
        }
    }

    fun saveLocation(location: Location, event: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The request has three string keys: the caller's event name and the coordinates as
            // decimal strings from Double.toString.
            val hashMap = HashMap<String, String>()
            hashMap["eventName"] = event
            hashMap["longitude"] = location.longitude.toString()
            hashMap["latitude"] = location.latitude.toString()
            // The result is read but not acted on, and no flow is told the outcome.
            when (val result = accountRepo.saveLocation(hashMap)) {
                is Resource.Loading -> {}
                is Resource.Success -> {

                }
                is Resource.Failure -> {

                }
            }
        }
    }

    fun setRewardEarnedAnnouncedKey() {
        accountRepo.setRewardEarnedAnnouncedKey()
    }
    fun setDineInGuideLines() {
        accountRepo.setDineInGuideLines()
    }

    fun fetchBooking(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The id is parsed with String.toLong, so it must be a decimal integer. Anything else
            // throws NumberFormatException inside the coroutine, and no Failure is emitted.
            when (val result = bookingRepo.fetchBookingData(id.toLong())) {
                is Resource.Loading -> {}
                is Resource.Success -> {
                    // The repository's Success object is forwarded unchanged. A Failure, by
                    // contrast, is rebuilt around the same throwable.
                    bookingObserver.emit(result)
                }
                is Resource.Failure -> {
                    bookingObserver.emit(Resource.Failure(result.throwable))
                }
            }
        }
    }

    /**
     * This flag and the two reward-sheet flags below are each passed straight to AccountRepo, with
     * no coroutine.
     */
    fun setRewardSplitRecipientExperienceSheet(flag: Boolean) {
        accountRepo.setRewardSplitRecipientExperienceSheet(flag)
    }

    fun setRewardSheetV2NoSplitCTASheet(flag: Boolean) {
        accountRepo.setRewardSheetV2NoSplitCTASheet(flag)
    }

    fun setRewardSheetV2SplitCTASheet(flag: Boolean) {
        accountRepo.setRewardSheetV2SplitCTASheet(flag)
    }

    fun setIsFirstEverLoginParameter(isFirstEverLoginParameter: Boolean){
        accountRepo.setIsFirstEverLoginParameter(isFirstEverLoginParameter)
    }

    fun getIsFirstEverLoginParameter() : Boolean {
        return accountRepo.getIsFirstEverLoginParameter()
    }

    fun getLocationPermissionStatus():String{
        return accountRepo.getLocationPermissionStatus()
    }

    fun getNotificationToken():String{
        return accountRepo.getNotificationToken()
    }

    /**
     * Hands the event to CommonEventUtility, with no repository involved.
     */
    fun sendShareableListTabViewed() {
        commonEventUtility.sendShareableListTabViewed()
    }

}
