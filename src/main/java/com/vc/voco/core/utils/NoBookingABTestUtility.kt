/*
 * Keeps the no-booking A/B variant app-wide: each send pushes the variant to current subscribers
 * and records it, so later readers get the latest value without subscribing.
 */
package com.vc.voco.core.utils

import com.bribenor.data.dto.NoBookingABVariants
import kotlinx.coroutines.CoroutineScope

object NoBookingABTestUtility {

    private val _noBookingABTestBroadcast = BroadcastEventManager<NoBookingABVariants>()
    /**
     * Reports non_test until a variant has been sent.
     */
    private var _noBookingABTestVariant = NoBookingABVariants.non_test

    fun sendABVariantEvent(variant: NoBookingABVariants, scope: CoroutineScope) {
        _noBookingABTestBroadcast.send(variant, scope)
        _noBookingABTestVariant = variant
    }

    fun getNoBookingABVariantCallback(scope: CoroutineScope, callback: (NoBookingABVariants) -> Unit) {
        _noBookingABTestBroadcast.subscribe(scope, callback)
    }

    fun getNoBookingABTestVariant() = _noBookingABTestVariant
}
