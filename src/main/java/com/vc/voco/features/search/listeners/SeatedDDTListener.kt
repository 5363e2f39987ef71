/*
 * Callback contract for reacting to a dine-in, pickup or delivery choice.
 */
package com.vc.voco.features.search.listeners

interface SeatedDDTListener {
    fun onDineInSelected()
    fun onPickupSelected()
    fun onDeliverySelected()
}
