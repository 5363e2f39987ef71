package com.vc.voco.rdp.ui.screen

import androidx.compose.runtime.Composable
import com.vc.voco.features.homeActivation.views.widget.LinkACardToEarnHomeWidget

internal class BottomPersistentActivatedSectionContent(
    val state: RestaurantDetailsScreenState
) : @Composable () -> Unit {
    /**
     * The content depends only on the state's link-a-card click handler.
     */
    @Composable
    override fun invoke() {
        LinkACardToEarnHomeWidget(
            onClick = state.onLinkACardClick
        )
    }
}
