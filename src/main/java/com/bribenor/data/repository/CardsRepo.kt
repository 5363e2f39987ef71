/*
 * Combines a card list cached in SeatedPrefManager with the card endpoints of ApiInterface, and
 * keeps two one-way flags in preferences. The cached list is read and written whole as an
 * ArrayList, and each network method wraps one call in toResource. Both flags read as true when
 * unset, and this class only ever sets them to false.
 */
package com.bribenor.data.repository

import com.bribenor.data.api.ApiInterface
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.dto.CardsDeleteResponse
import com.bribenor.data.dto.CardsListResponse
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.resource.Resource
import com.bribenor.data.resource.toResource

class CardsRepo(
    private val prefManager: SeatedPrefManager,
    private val seatedServices: ApiInterface
) {

    fun getCardsFromPreferences(): ArrayList<CardItemResponse> {
        return prefManager.getCardsArrayList()
    }

    fun saveCardsToPreferences(cardsList: ArrayList<CardItemResponse>) {
        prefManager.saveCardsArrayList(cardsList)
    }

    /**
     * Sets the same key that shouldShowCardLinkingCarousal reads, so after this call that check
     * returns false instead of its default true.
     */
    fun deleteFirstTimeKeys() {
        prefManager.put("show_card_linking_carousal", false)
    }

    suspend fun fetchCardDetails(
        cardId: Int
    ): Resource<CardItemResponse>? {
        return toResource { seatedServices.getCard(cardId) }
    }

    suspend fun fetchCardsList(
        queryParam: Map<String, String>
    ): Resource<CardsListResponse> {
        return toResource { seatedServices.getCardsList(queryParam) }
    }

    suspend fun deleteCard(cardId: Int): Resource<CardsDeleteResponse?> {
        return toResource { seatedServices.deleteCard(cardId) }
    }

    fun shouldShowCardLinkingCarousal(): Boolean {
        return prefManager.getBoolean("show_card_linking_carousal", true)
    }

    /** The reward selection sheet is not offered again once the user has picked a way to earn ("show_reward_selection" set to false). */
    fun hideRewardSelection() {
        prefManager.put("show_reward_selection", false)
    }

}
