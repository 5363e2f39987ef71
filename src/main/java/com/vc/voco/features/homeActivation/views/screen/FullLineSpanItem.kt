/*
 * Returns a span equal to the grid line's maxLineSpan, so the item fills its row.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

@OptIn(ExperimentalFoundationApi::class)
private object FullLineSpanItem : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * In a grid with two fixed columns, maxLineSpan is 2, so the item occupies both cells.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(item: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(item.maxLineSpan)
}
