/*
 * Builds the NavDirections objects that leave the my-account screen, each keyed by a navigation
 * action id. The private constructor leaves the companion factories as the only entry point. Two
 * factories return private data classes that pack a childKey string into the arguments Bundle. The
 * rest return ActionOnlyNavDirections, which carry just the action id and no arguments.
 */
package com.vc.voco.features.myaccount.views

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class MyAccountFragmentDirections private constructor() {
  /**
   * The default childKey of "1" matches the factory default, so
   * actionNavigationMyAccountToNavigationBrowse() with no argument puts "1" under "childKey".
   */
  private data class ActionNavigationMyAccountToNavigationBrowse(
    public val childKey: String = "1",
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_my_account_to_navigation_browse

    /**
     * A new Bundle is built on every read, and the destination must look up the exact key
     * "childKey" to find the value.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("childKey", this.childKey)
        return result
      }
  }

  /**
   * Unlike the browse action, childKey has no default here, so every caller of the promotions
   * factory must supply one.
   */
  private data class ActionNavigationMyAccountToPromotionsDialog(
    public val childKey: String,
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_navigation_my_account_to_promotions_dialog

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("childKey", this.childKey)
        return result
      }
  }

  public companion object {
    public fun actionNavigationMyAccountToNavigationBrowse(childKey: String = "1"): NavDirections =
        ActionNavigationMyAccountToNavigationBrowse(childKey)

    public fun actionNavigationMyAccountToNavigationBrandDetailDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_my_account_to_navigation_brand_detail_dialog)

    public fun actionNavigationMyAccountToAddPromoBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_my_account_to_addPromoBottomSheet)

    public fun actionNavigationMyAccountToRewardDetailBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_my_account_to_rewardDetailBottomSheet)

    public fun actionNavigationMyAccountToBalanceDetailBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_my_account_to_balanceDetailBottomSheet)

    public fun actionNavigationMyAccountToExperienceDetailDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_my_account_to_experienceDetailDialog)

    public fun actionNavigationMyAccountToReviewsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_my_account_to_reviews_dialog)

    public fun actionNavigationMyAccountToPromotionsDialog(childKey: String): NavDirections =
        ActionNavigationMyAccountToPromotionsDialog(childKey)

    public fun actionNavigationMyAccountToNotificationsDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_my_account_to_notifications_dialog)

    public fun actionNavigationMyAccountToManageCards(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_my_account_to_manage_cards)
  }
}
