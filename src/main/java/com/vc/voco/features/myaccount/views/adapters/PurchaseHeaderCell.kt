/*
 * Holds the text for a section header row in the purchases list.
 */
package com.vc.voco.features.myaccount.views.adapters

data class PurchaseHeaderCell(
    val headerText: String = ""
)
