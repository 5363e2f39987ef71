/*
 * Keeps the card list and the manage-card click listener for the pay-with-card bottom sheet in a
 * ViewModel, where the sheet reads them back.
 */
package com.vc.voco.features.cardLinking.viewmodels

import androidx.lifecycle.ViewModel
import com.bribenor.data.dto.CardItemResponse
import com.vc.voco.features.cardLinking.views.bottomsheets.PayWithCardBottomSheet

class PayWithLinkedCardViewModel: ViewModel() {

    private var cardManageCallback: PayWithCardBottomSheet.ManageCardClickListener? = null
    private var cardsList: List<CardItemResponse>? = null
    fun getCardsData(): List<CardItemResponse>{
        // Returns an empty list, not null, until setCardsData has been called.
        return cardsList.orEmpty()
    }

    fun setCardsData(cardsData: List<CardItemResponse>){
        cardsList = cardsData
    }

    fun setCardManageCallback(parent: PayWithCardBottomSheet.ManageCardClickListener){
        cardManageCallback = parent
    }

    /**
     * Returns null until setCardManageCallback has been called.
     */
    fun getCardManageCallback(): PayWithCardBottomSheet.ManageCardClickListener?{
        return cardManageCallback
    }
}
