/*
 * Renders one lazy-list item that crossfades between the last-month top-25 section and the
 * browse-more section, depending on whether the last-month data in the sheet state has entries.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State

import com.vc.voco.features.homeActivation.viewModels.MyTop25DetailSheetState

class LastMonthTop25Item(
    private val state: State<MyTop25DetailSheetState>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // A null list counts as empty, so browse-more shows until data with entries arrives.
        Crossfade(state.value.lastMonthTop25.data.isNullOrEmpty()) { isLastMonthTop25Empty ->
            if (!isLastMonthTop25Empty) {
                LastMonth25Section(state.value.onLastMonthTop25Click)
            } else {
                BrowseMoreSection(state.value.onBrowseMoreClick)
            }
        }
    }
}
