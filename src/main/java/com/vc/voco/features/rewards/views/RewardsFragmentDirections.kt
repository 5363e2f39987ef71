/*
 * Supplies the navigation directions for leaving the rewards screen. The companion's factories
 * return NavDirections that pair an action id with arguments: a childKey string for the browse
 * destination, and none for the balance bottom sheet.
 */
package com.vc.voco.features.rewards.views

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class RewardsFragmentDirections private constructor() {
  private data class ActionNavigationRewardsToNavigationBrowse(
    val childKey: String = "1"
  ) : NavDirections {
    override val actionId: Int = R.id.action_navigation_rewards_to_navigation_browse

    override val arguments: Bundle
      get() {
        // A new Bundle is built on each read, so it always holds the current childKey, which
        // defaults to "1".
        val result = Bundle()
        result.putString("childKey", this.childKey)
        return result
      }
  }

  companion object {
    public fun actionNavigationRewardsToNavigationBrowse(childKey: String = "1"): NavDirections =
        ActionNavigationRewardsToNavigationBrowse(childKey)

    public fun actionNavigationRewardsToBalanceDetailBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_rewards_to_balanceDetailBottomSheet)
  }
}
