/*
 * Supplies the single navigation action from the brand detail screen to the brand reward dialog,
 * with no arguments attached.
 */
package com.vc.voco.features.myaccount.views.dialogfragments

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.vc.voco.R

class BrandDetailDialogDirections private constructor() {
    companion object {
        fun actionNavigationBrandDetailFragmentToBrandRewardDialog(): NavDirections =
            ActionOnlyNavDirections(R.id.action_navigation_brand_detail_fragment_to_brandRewardDialog)
    }
}
