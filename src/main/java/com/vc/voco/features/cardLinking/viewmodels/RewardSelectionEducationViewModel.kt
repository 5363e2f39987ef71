/*
 * Serves the reward selection education screen. hideRewardSelection goes to CardsRepo. Every other
 * method passes its analytics event straight to CommonEventUtility without adding data. CardsRepo
 * decides what hiding the selection actually changes.
 */
package com.vc.voco.features.cardLinking.viewmodels

import androidx.lifecycle.ViewModel
import com.bribenor.data.repository.CardsRepo
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.LinkCreditCardCTAEventSourceAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants.SelectRewardsCTAEventRewardOptionAttributes
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

class RewardSelectionEducationViewModel (private val cardsRepo: CardsRepo, private val commonEventUtility: CommonEventUtility): ViewModel() {

    /**
     * Defaults to the booking confirmation screen until a caller assigns another value.
     */
    var source: LinkCreditCardCTAEventSourceAttributes =
        LinkCreditCardCTAEventSourceAttributes.bookingConfirmationScreen

    fun hideRewardSelection(){
        cardsRepo.hideRewardSelection()
    }

    fun sendSelectRewardsScreenView(){
        commonEventUtility.sendSelectRewardsScreenView()
    }

    fun sendRewardChoiceCard(){
        commonEventUtility.sendRewardChoiceCard()
    }

    /**
     * The chosen reward option is passed through exactly as given.
     */
    fun sendSelectRewardsCTA(option: SelectRewardsCTAEventRewardOptionAttributes) {
        commonEventUtility.sendSelectRewardsCTA(option)
    }

    fun sendRewardChoiceReceipts(){
        commonEventUtility.sendRewardChoiceReceipts()
    }
}
