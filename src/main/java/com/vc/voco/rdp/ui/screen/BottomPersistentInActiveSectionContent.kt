package com.vc.voco.rdp.ui.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import com.vc.voco.rdp.ui.widget.LinkACardToEarnWidget

internal class BottomPersistentInActiveSectionContent(
    val state: RestaurantDetailsScreenState
) : Function3<AnimatedVisibilityScope, Composer?, Int, Unit> {
    /**
     * The animation scope is unused; the content depends only on the state's link-a-card click
     * handler.
     */
    override fun invoke(scope: AnimatedVisibilityScope, composer: Composer?, changed: Int) {
        // Trace start and end share the same guard, so an opened trace section is always closed
        // below.
        if (isTraceInProgress()) {
            traceEventStart(
                1675446340,
                changed,
                -1,
                "com.vc.voco.rdp.ui.screen.BottomPersistentInActiveSection.<anonymous>.<anonymous> (RestaurantDetailsScreen.kt:259)"
            )
        }
        LinkACardToEarnWidget(
            modifier = null,
            onClick = state.onLinkACardClick,
            composer = composer,
            changed = 0,
            mask = 1
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
