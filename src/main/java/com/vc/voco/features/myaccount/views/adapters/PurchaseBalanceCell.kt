/*
 * Holds the row data for the purchase balance, which PurchaseRecyclerViewAdapter shows as view
 * type 101.
 */
package com.vc.voco.features.myaccount.views.adapters

data class PurchaseBalanceCell(
    val balance: Int = 111,
    val hasPurchases: Boolean = false
)
