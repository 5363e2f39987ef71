/*
 * Backs the card-linking education screen. It supplies the screen's three fixed items and fetches
 * the Seated no-booking reward rate into a shared flow. It also forwards screen-view and link-card
 * CTA analytics events to CommonEventUtility. The CTA event reads the mutable source field, so
 * callers set source before calling sendLinkCreditCardCTA.
 */
package com.vc.voco.features.cardLinking.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.repository.RewardsRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.cardLinking.views.adapters.models.CardEducationLinkAnEligibleCardItem
import com.vc.voco.features.cardLinking.views.adapters.models.CardEducationPayWithYourCardItem
import com.vc.voco.features.cardLinking.views.adapters.models.CardEducationSpendRewardsItem
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

class CardLinkingEducationViewModel(
    private val rewardsRepo: RewardsRepo,
    private val commonEventUtility: CommonEventUtility,
) :
    ViewModel() {

    /**
     * Defaults to the education screen and is read only when the CTA event is sent, so a change
     * affects only later sends.
     */
    var source :CommonEventConstants.LinkCreditCardCTAEventSourceAttributes = CommonEventConstants.LinkCreditCardCTAEventSourceAttributes.cardLinkingEducation

    /**
     * The list of items to be shown on the card linking education screen:
     * 1. link an eligible card
     * 2. pay with your card
     * 3. spend rewards
     */
    val educationItems: List<Any> = listOf(
        CardEducationLinkAnEligibleCardItem(),
        CardEducationPayWithYourCardItem(),
        CardEducationSpendRewardsItem(),
    )

    //----------------------------------------------------------------------------------------------------------------------------
    // Seated No Booking Reward Configuration
    //----------------------------------------------------------------------------------------------------------------------------

    private val _seatedNoBookingConfigSharedFlow =
        MutableSharedFlow<Resource<Double>>()
    /**
     * The flow has no replay, so a result emitted while nothing is collecting is dropped.
     * Collectors must be active before fetchNoBookingConfigValue is called.
     */
    val seatedNoBookingConfigSharedFlow: SharedFlow<Resource<Double>> = _seatedNoBookingConfigSharedFlow.asSharedFlow()

    /**
     * Fetches the Seated no-booking reward rate configuration and emits the result
     */
    fun fetchNoBookingConfigValue() {
        // Runs in viewModelScope, so the fetch is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            val response = rewardsRepo.getSeatedNoBookingConfig()
            // Loading is ignored, so collectors only ever receive Failure or Success.
            when (response) {
                is Resource.Loading -> {}
                is Resource.Failure -> {
                    val error = (response.throwable as SeatedNetworkErrorModel)
                    // Tags the error with the endpoint path before re-emitting it, so the
                    // collector can tell which request failed.
                    error.endPoint = "/v1/configs/no-booking-reward-rate"
                    _seatedNoBookingConfigSharedFlow.emit(Resource.Failure(error))
                }
                is Resource.Success -> {
                    // Re-wraps the data in a new Success instead of emitting the repository
                    // response itself.
                    _seatedNoBookingConfigSharedFlow.emit(Resource.Success(response.data))
                }
            }
        }
    }

    //Common Event Utility
    fun sendCardLinkingEducationScreen1View() {
        // Each of the three screen-view methods forwards to the matching CommonEventUtility call
        // with no arguments.
        commonEventUtility.sendCardLinkingEducationScreen1View()
    }

    fun sendCardLinkingEducationScreen2View() {
        commonEventUtility.sendCardLinkingEducationScreen2View()
    }

    fun sendCardLinkingEducationScreen3View() {
        commonEventUtility.sendCardLinkingEducationScreen3View()
    }

    fun sendLinkCreditCardCTA() {
        // Passes the current value of source, which defaults to the education screen.
        commonEventUtility.sendLinkCreditCardCTA(source)
    }
}
