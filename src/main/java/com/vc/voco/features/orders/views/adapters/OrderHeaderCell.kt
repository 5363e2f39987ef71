/*
 * Data model for an order header row, holding mutable header text.
 */
package com.vc.voco.features.orders.views.adapters

data class OrderHeaderCell(var headerText: String)
