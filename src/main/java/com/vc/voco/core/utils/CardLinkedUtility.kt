/*
 * Holds one app-wide Unit broadcaster so a card-linked signal sent from any scope reaches
 * subscribers registered beforehand.
 */
package com.vc.voco.core.utils

import kotlinx.coroutines.CoroutineScope

object CardLinkedUtility {
    private val _cardLinkedBroadcast = BroadcastEventManager<Unit>()

    fun getCardLinkedCallback(scope: CoroutineScope, callback: (Unit) -> Unit) {
        _cardLinkedBroadcast.subscribe(scope, callback)
    }

    fun sendCardLinkedEvent(scope: CoroutineScope) {
        _cardLinkedBroadcast.send(Unit, scope)
    }
}
