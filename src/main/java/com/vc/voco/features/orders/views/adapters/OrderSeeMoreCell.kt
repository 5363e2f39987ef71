/*
 * Holds the callback run for a see-more row in the order list.
 */
package com.vc.voco.features.orders.views.adapters

data class OrderSeeMoreCell(
    val function: () -> Unit
)
