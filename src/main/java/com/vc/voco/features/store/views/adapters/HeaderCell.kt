/*
 * Holds the text for a header row, which StoreRecyclerViewAdapter maps to view type 106.
 */
package com.vc.voco.features.store.views.adapters

data class HeaderCell(var headerText: String)
