/*
 * Supplies the navigation action from the add-promo sheet to the promo-added sheet, which carries
 * no arguments.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class AddPromoBottomSheetDirections private constructor() {
    companion object {
        fun actionAddPromoBottomSheetToPromoAddedBottomSheet(): NavDirections =
            ActionOnlyNavDirections(R.id.action_addPromoBottomSheet_to_promoAddedBottomSheet)
    }
}
