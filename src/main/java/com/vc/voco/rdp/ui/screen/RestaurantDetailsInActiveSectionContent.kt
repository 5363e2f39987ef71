package com.vc.voco.rdp.ui.screen

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class RestaurantDetailsInActiveSectionContent(
    val stateDelegate: State<RestaurantDetailsScreenState>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the group when the changed flags show nothing to recompose
        if (changed and 0x0B != 0x02 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -1566240755,
                    changed,
                    -1,
                    "com.vc.voco.rdp.ui.screen.RestaurantDetailsScreen.<anonymous>.<anonymous>.<anonymous>.<anonymous> (RestaurantDetailsScreen.kt:185)"
                )
            }
            // The state is read through the delegate each time this runs, so the section always
            // gets the latest screen state.
            BottomPersistentInActiveSection(
                state = stateDelegate.value,
                composer = composer,
                changed = 8
            )
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // Keeps the previously composed output of this group instead of running its content
            // again.
            composer.skipToGroupEnd()
        }
    }
}
