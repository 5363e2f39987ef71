/*
 * Relays the chosen reward method for a booking, as a (type, booking id) pair, from the sender to
 * any subscribed callbacks.
 */
package com.vc.voco.core.utils

import com.bribenor.data.enums.RewardMethodType
import kotlinx.coroutines.CoroutineScope

object RewardMethodUtility {

    private val _rewardMethodBroadcast = BroadcastEventManager<Pair<RewardMethodType,Long>>()

    fun getRewardSelectedCallback(scope: CoroutineScope, callback: (Pair<RewardMethodType,Long>) -> Unit) {
        _rewardMethodBroadcast.subscribe(scope, callback)
    }

    fun sendRewardSelectedEvent(bookingId: Long,rewardMethodType: RewardMethodType, scope: CoroutineScope) {
        // The pair puts the type first, the reverse of the parameter order, and this object keeps
        // no last value.
        _rewardMethodBroadcast.send(Pair(rewardMethodType, bookingId), scope)
    }
}
