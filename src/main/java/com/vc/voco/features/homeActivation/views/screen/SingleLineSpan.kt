/*
 * Gives every restaurant item a grid span of exactly one cell, whatever the restaurant or line.
 */
package com.vc.voco.features.homeActivation.views.screen

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

import com.bribenor.data.dto.Restaurant

@OptIn(ExperimentalFoundationApi::class)
private object SingleLineSpan : (LazyGridItemSpanScope, Restaurant) -> GridItemSpan {
    /**
     * Both arguments are ignored, so in a three-column grid three of these items share each row.
     */
    @OptIn(ExperimentalFoundationApi::class)
    override fun invoke(handler: LazyGridItemSpanScope, restaurant: Restaurant): GridItemSpan = GridItemSpan(1)

}
