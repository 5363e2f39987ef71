/*
 * Requests the user's latest reward for dine-in bookings through AccountRepo and publishes the
 * result on latestRewardsObservable as a Notification. fetchData sends the request with
 * bookingType set to dinein, and the response then arrives in onApiSuccess or onApiFailure.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.MutableLiveData
import com.vc.voco.core.ApiIdentifier
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.models.UserLatestRewardResponseBody
import com.vc.voco.core.services.SeatedBaseApiResponse
import com.vc.voco.features.myaccount.models.AccountRepo
import io.reactivex.rxjava3.core.Notification

class UserLatestRewardsViewModel(
    private val accountRepo: AccountRepo
) : BaseViewModel(accountRepo) {

    val latestRewardsObservable = MutableLiveData<Notification<UserLatestRewardResponseBody>>()

    fun fetchData() {
        val queryParam: HashMap<String, String> = HashMap()
        queryParam["bookingType"] = "dinein"
        accountRepo.fetchUserLatestReward(this, queryParam)
    }

    override fun onApiFailure(error: SeatedNetworkErrorModel, apiIdentifier: ApiIdentifier) {
        // Every failure becomes an error on latestRewardsObservable, whatever its apiIdentifier.
        latestRewardsObservable.postValue(Notification.createOnError(error as Throwable))
    }

    override fun onApiSuccess(apiResponse: SeatedBaseApiResponse) {
        // Success payloads of any other type are dropped without an emission.
        if (apiResponse is UserLatestRewardResponseBody)
        {
            latestRewardsObservable.postValue(Notification.createOnNext(apiResponse))
        }
    }

}
