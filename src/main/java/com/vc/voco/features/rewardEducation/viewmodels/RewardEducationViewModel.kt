/*
 * Holds the fixed list of education rows for the screen and fetches the no-booking reward rate
 * from RewardsRepo on demand. Each call to fetchNoBookingConfigValue launches a coroutine in
 * viewModelScope and emits at most one Success or Failure into a shared flow, while Loading emits
 * nothing. The flow has no replay, so only collectors already subscribed when the result arrives
 * receive it.
 */
package com.vc.voco.features.rewardEducation.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.RewardsRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.features.rewardEducation.views.adapters.models.ChooseFromBrandsItem
import com.vc.voco.features.rewardEducation.views.adapters.models.EarnRewardsItem
import com.vc.voco.features.rewardEducation.views.adapters.models.HowRewardsWorkItem
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

class RewardEducationViewModel(
    private val rewardsRepo: RewardsRepo,
) : ViewModel() {
    private val noBookingConfigEndPoint = "/v1/configs/no-booking-reward-rate"

    val educationItems =
        mutableListOf<Any>(
            HowRewardsWorkItem(),
            EarnRewardsItem(),
            ChooseFromBrandsItem(),
        )

    private val _seatedNoBookingConfigSharedFlow = MutableSharedFlow<Resource<Double>>()
    val seatedNoBookingConfigSharedFlow = _seatedNoBookingConfigSharedFlow.asSharedFlow()

    fun fetchNoBookingConfigValue() {
        viewModelScope.launch {
            when (val resource = rewardsRepo.getSeatedNoBookingConfig()) {
                is Resource.Loading -> {
                }
                is Resource.Success -> {
                    _seatedNoBookingConfigSharedFlow.emit(Resource.Success(resource.data))
                }
                is Resource.Failure -> {
                    // The error object is changed in place: its endPoint is set to this view
                    // model's config path before it is emitted as the Failure.
                    val error = resource.throwable as SeatedNetworkErrorModel
                    error.endPoint = noBookingConfigEndPoint
                    _seatedNoBookingConfigSharedFlow.emit(Resource.Failure(error))
                }
            }
        }
    }
}
