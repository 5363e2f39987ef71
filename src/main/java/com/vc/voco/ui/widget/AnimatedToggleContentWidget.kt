/*
 * Switches between two composables on a Boolean through AnimatedContent. By default, new content
 * fades in while sliding up from below, and old content fades out while sliding upward.
 */
package com.vc.voco.ui.widget

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * transitionSpec is a plain lambda without the transition scope, so callers cannot read initial or
 * target state inside it.
 */
@Composable
fun AnimatedToggleContentWidget(
    modifier: Modifier = Modifier,
    targetState: Boolean,
    onContent: @Composable () -> Unit,
    offContent: @Composable () -> Unit,
    transitionSpec: () -> ContentTransform = {
        fadeIn() + slideInVertically { it } togetherWith
                fadeOut() + slideOutVertically { -it }
    },
) {

    // Each slot receives its own state, so outgoing content keeps rendering the previous branch
    // until removed.
    AnimatedContent(
        targetState = targetState,
        modifier = modifier,
        transitionSpec = { transitionSpec() },
        label = "Toggle animation",
    ) { isOn ->
        if (isOn) onContent() else offContent()
    }
}
