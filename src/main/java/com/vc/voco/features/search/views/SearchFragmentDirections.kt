/*
 * Builds the navigation actions leading away from the search screen. Each one returns an
 * ActionOnlyNavDirections that holds only a destination action id and no arguments.
 */
package com.vc.voco.features.search.views

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class SearchFragmentDirections private constructor() {
  companion object {
    fun actionNavigationBrowseToNotificationsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_browse_to_notifications_dialog)

    fun actionNavigationBrowseToNavigationRewards(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_browse_to_navigation_rewards)
  }
}
