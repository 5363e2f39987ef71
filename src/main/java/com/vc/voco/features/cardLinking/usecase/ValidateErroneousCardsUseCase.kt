/*
 * Finds cards saved in preferences whose referenceId is missing from the backend list, logs each
 * one to Crashlytics, flags it as delayed and saves the result back to preferences. Any exception
 * returns an empty list.
 */
package com.vc.voco.features.cardLinking.usecase

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.repository.CardsRepo

/**
 * This use case is used to compare the cards from preferences and cards from backend and see which cards have been unlinked
 */
class ValidateErroneousCardsUseCase(
    private val cardsRepo: CardsRepo
) {
    operator fun invoke(cardsFromBackend: List<CardItemResponse>): List<CardItemResponse> {
        var brokenCards = listOf<CardItemResponse>()
        try {
            // The backend id list is rebuilt for each stored card, and a card is kept only if its
            // id is absent. For example, stored A and B with backend B gives [A].
            brokenCards = cardsRepo.getCardsFromPreferences()
                .filter { it.referenceId !in cardsFromBackend.map { it.referenceId } }
            brokenCards.forEachIndexed { index, _ ->
                FirebaseCrashlytics.getInstance()
                    .log("Fidel linked card missing from backend: ${brokenCards[index].referenceId}")
                // Sets the flag on the filtered objects themselves, so the returned list carries
                // it too.
                brokenCards[index].isDelayed = true
            }
            cardsRepo.saveCardsToPreferences(brokenCards as ArrayList<CardItemResponse>)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().log(e.message.toString())
            // After a failure the caller gets an empty list, so no card counts as broken.
            brokenCards = arrayListOf()
        }
        return brokenCards
    }
}
