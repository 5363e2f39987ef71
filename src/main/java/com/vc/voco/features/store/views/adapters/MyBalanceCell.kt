/*
 * Carries the balance number shown in a balance row, view type 101.
 */
package com.vc.voco.features.store.views.adapters

data class MyBalanceCell(var myBalanceValue: Int)
