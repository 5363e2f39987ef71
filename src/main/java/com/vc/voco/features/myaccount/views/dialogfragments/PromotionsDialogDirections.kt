/*
 * Gives a typed NavDirections for the action from the promotions dialog to the add-promo bottom
 * sheet, reached only through the companion object.
 */
package com.vc.voco.features.myaccount.views.dialogfragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class PromotionsDialogDirections private constructor() {
  companion object {
    fun actionNavigationPromotionsDialogToAddPromoBottomSheet(): NavDirections =
        ActionOnlyNavDirections(R.id.action_navigation_promotions_dialog_to_addPromoBottomSheet)
  }
}
