/*
 * Turns a Resource state into UI: a fork-and-knife loading widget while loading, and the caller's
 * content once data is there. The composable wraps a single value and cross-fades between the
 * loading and content branches. The two lazy-scope extensions emit list or grid items instead: one
 * loading item, or one item per element with item placement animation. Failure adds nothing to the
 * screen.
 */
package com.vc.voco.features.homeActivation.views.widget

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.bribenor.data.resource.Resource
import com.vc.voco.core.views.widget.ForkAndKnifeLoadingWidget

@Composable
fun <T> StateHandler(
    modifier: Modifier = Modifier,
    uiState: Resource<T>,
    content: @Composable (T) -> Unit
) {
    // The target is a boolean, so only a switch into or out of Loading cross-fades, with 500 ms
    // fades running together; other state changes swap content without it.
    AnimatedContent(
        targetState = uiState is Resource.Loading,
        transitionSpec = {
            fadeIn(animationSpec = tween(500)).togetherWith(fadeOut(animationSpec = tween(500)))
        },
        label = "loading animation"
    ) { targetState ->
        if (targetState) {
            ForkAndKnifeLoadingWidget(modifier)
        } else {
            // A non-loading state with null data draws nothing.
            uiState.data?.let { data ->
                content(data)
            }
        }
    }
}

fun <T : Any> LazyListScope.LazyItemsStateHandler(
    loadingModifier: Modifier = Modifier,
    keySelector: (T) -> Int,
    allowAnimations: Boolean = true,
    uiState: Resource<List<T>>,
    content: @Composable (T, Modifier) -> Unit
) {
    when (uiState) {
        is Resource.Loading -> item {
            ForkAndKnifeLoadingWidget(
                modifier = loadingModifier.animateItem(),
            )
        }

        is Resource.Success -> {
            // With animations on, the key is the selector's value, and it must be unique in the
            // list. Otherwise the index is appended, so selector 7 at index 2 gives "7-2". A moved
            // item then gets a new key and is redrawn rather than animated.
            itemsIndexed(
                key = { index, item -> if(allowAnimations) keySelector(item) else "${keySelector(item)}-$index" },
                items = uiState.data,
            ) { _, item ->
                content(item, Modifier.animateItem())
            }
        }

        is Resource.Failure -> {
            // Nothing is shown on failure
        }

        else -> Unit
    }
}

/**
 * The spans are optional, and null keeps each item's default span. Keys come straight from
 * keySelector, with no index form.
 */
fun <T : Any> LazyGridScope.LazyItemsStateHandler(
    loadingSpan: (LazyGridItemSpanScope.() -> GridItemSpan)? = null,
    loadingModifier: Modifier = Modifier,
    keySelector: (T) -> Any,
    uiState: Resource<List<T>>,
    contentSpan: (LazyGridItemSpanScope.(T) -> GridItemSpan)? = null,
    content: @Composable (T, Modifier) -> Unit
) {
    when (uiState) {
        is Resource.Loading -> item(span = loadingSpan) {
            ForkAndKnifeLoadingWidget(
                modifier = loadingModifier.animateItem(),
            )
        }

        is Resource.Success -> {
            items(
                key  = keySelector,
                items = uiState.data,
                span = contentSpan
            ) { item ->
                content(item, Modifier.animateItem())
            }
        }

        is Resource.Failure -> {
            // Nothing is shown on failure
        }

        else -> Unit
    }
}
