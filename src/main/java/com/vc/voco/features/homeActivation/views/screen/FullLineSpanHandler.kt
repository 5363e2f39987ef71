/*
 * Gives a lazy grid item a span that covers the whole grid line.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

@OptIn(ExperimentalFoundationApi::class)
private object FullLineSpanHandler : (LazyGridItemSpanScope) -> GridItemSpan {
    /**
     * maxLineSpan is the largest span allowed on the current line, so the item takes the full row
     * and nothing sits beside it.
     */
    override fun invoke(handler: LazyGridItemSpanScope): GridItemSpan = GridItemSpan(handler.maxLineSpan)

}
