/*
 * Data cell carrying a single isEmpty flag that defaults to true.
 */
package com.vc.voco.features.myaccount.views.adapters

data class EmptyPurchasesCell(val isEmpty: Boolean = true)
