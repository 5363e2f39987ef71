/*
 * Shares the card-linking A/B variant across the app: sending a variant broadcasts it to
 * subscribers and also stores it, so code that starts later can read it directly.
 */
package com.vc.voco.core.utils

import com.bribenor.data.dto.CardLinkingABVariants
import kotlinx.coroutines.CoroutineScope

object CardLinkingABTestUtility {

    private val _cardABTestBroadcast = BroadcastEventManager<CardLinkingABVariants>()
    /**
     * Reads as non_test until the first variant is sent.
     */
    private var _cardABTestVarient = CardLinkingABVariants.non_test

    fun sendABVariantEvent(variant: CardLinkingABVariants, scope: CoroutineScope) {
        _cardABTestBroadcast.send(variant, scope)
        _cardABTestVarient = variant
    }

    fun getCardsABVariantCallback(scope: CoroutineScope, callback: (CardLinkingABVariants) -> Unit) {
        _cardABTestBroadcast.subscribe(scope, callback)
    }

    fun getCardsABTestVariant() = _cardABTestVarient
}
