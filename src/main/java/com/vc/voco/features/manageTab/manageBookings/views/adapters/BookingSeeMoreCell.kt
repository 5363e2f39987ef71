/*
 * See-more row item whose callback the list adapter replaces when binding.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters

data class BookingSeeMoreCell(
    var function: () -> Unit
)
