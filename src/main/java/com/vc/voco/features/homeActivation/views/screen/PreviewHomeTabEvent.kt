/*
 * A no-op handler that discards every HomeTabScreenViewModel event, for previews.
 */
package com.vc.voco.features.homeActivation.views.screen

import com.vc.voco.features.homeActivation.viewModels.HomeTabScreenViewModel

object PreviewHomeTabEvent : (HomeTabScreenViewModel.Event) -> Unit {
    override fun invoke(event: HomeTabScreenViewModel.Event) {}
}
