/*
 * Each wall emission first settles the bottom sheet and hides the progress bar. A non-empty
 * success then loads the adapter, sets the half-expanded ratio, reveals the list and picks between
 * half-expanding and collapsing. A failure reports the error and shows the empty view.
 */
package com.vc.voco.features.search.views

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R
import com.vc.voco.core.extensions.animateStartup
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.features.search.views.adapters.HomeWallRecyclerViewAdapter

/**
 * Converts a [Resource] emission from the home-wall flow into UI state
 * changes — progress bar, new adapter data, empty views, and start-up
 * animations.
 */
internal class WallResourceHandler(private val fragment: SearchFragment) {

    suspend fun handle(resources: Resource<List<Any>>) {
        // This runs for every resource, Loading included, so an expanded sheet stays expanded and
        // any other state becomes half-expanded.
        if (fragment.wallBottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED)
            fragment.halfExpendWall()

        fragment.hideProgressBar()

        when (resources) {
            is Resource.Loading -> return
            is Resource.Success -> {
                // An empty list leaves the adapter, ratio and views as they were, and so does a
                // wallAdapter that is not a HomeWallRecyclerViewAdapter, because the cast returns
                // early.
                if (resources.data.isNotEmpty()) {
                    (fragment.wallAdapter as? HomeWallRecyclerViewAdapter ?: return).loadHomeWall(
                        newList = resources.data,
                        scrollToStart = ScrollWallToTopAction(searchFragment = fragment)
                    )
                    fragment.wallBottomSheetBehavior.halfExpandedRatio =
                        if (fragment.homeWallVM.shouldHideDefaultContentCard()) {
                            // A fixed ratio applies when the default content card is hidden;
                            // otherwise the ratio is derived from the loaded list.
                            0.7f
                        } else {
                            SeatedUtils.setWallBottomSheetHalfExpandedRatio(resources.data)
                        }
                    fragment.bottomSheet?.findViewById<RecyclerView?>(R.id.recyclerViewWall)
                        ?.animateStartup()
                    fragment.bottomSheet?.findViewById<View?>(R.id.viewEmptyView)?.visibility =
                        View.GONE

                    // Only the "navigate_to_map" action collapses the sheet; any other value
                    // half-expands it again unless it is fully expanded.
                    if (fragment.action != "navigate_to_map"
                    ) {
                        if (fragment.wallBottomSheetBehavior.state != BottomSheetBehavior.STATE_EXPANDED) fragment.halfExpendWall()
                    } else fragment.collapseWall()
                }
            }

            is Resource.Failure -> {
                fragment.doOnError(
                    error = resources.throwable as SeatedNetworkErrorModel
                )
                // This reverses the hiding done on a non-empty success, so the empty view shows
                // after a failed load.
                fragment.bottomSheet?.findViewById<View?>(R.id.viewEmptyView)?.visibility =
                    View.VISIBLE
            }
        }
    }
}
