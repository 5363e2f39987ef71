/*
 * Jumps the bottom sheet's wall list to item 0; a missing sheet or list makes it a no-op.
 */
package com.vc.voco.features.search.views

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R

internal class ScrollWallToTopAction(
    private val searchFragment: SearchFragment
) : () -> Unit {
    override fun invoke() {
        searchFragment.bottomSheet?.findViewById<RecyclerView>(R.id.recyclerViewWall)
            ?.scrollToPosition(0)
    }
}
