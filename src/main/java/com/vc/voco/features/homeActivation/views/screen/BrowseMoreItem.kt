/*
 * Renders the browse-more lazy-list item. An instance can be passed wherever a composable item
 * lambda is expected, and each call reads the current sheet state to give BrowseMoreSection its
 * click callback.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.vc.voco.R
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.features.homeActivation.viewModels.MyTop25DetailSheetState

class BrowseMoreItem(
    private val state: State<MyTop25DetailSheetState>,
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The spacer and faint divider appear only while the activated threshold is not reached.
        // Otherwise the section follows the item above with no separator.
        if (!MonthlyFavoritesUtility.isActivatedThresholdReached()) {
            Spacer(Modifier.height(23.dp))
            HorizontalDivider(
                Modifier.padding(horizontal = 16.dp),
                1.dp,
                colorResource(R.color.lightTextBlack).copy(alpha = 0.2f)
            )
        }
        BrowseMoreSection(state.value.onBrowseMoreClick)
    }
}
