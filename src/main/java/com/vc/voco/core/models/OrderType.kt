/*
 * Names the two ways an order is handed over: pickup or delivery.
 */
package com.vc.voco.core.models

enum class OrderType {
    PICKUP, DELIVERY
}
