/*
 * Holds data for a loading row. A null animation selects the default animation.
 */
package com.vc.voco.core.recyclerView.items

data class LoadingItem(
    var animation: Int? = null
)
