/*
 * A no-argument callback that marks one restaurant row as top-activated and redraws it.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import com.bribenor.data.dto.ShareableListBusinessItem
import com.bribenor.data.dto.UserActivation
import com.bribenor.data.enums.ActivationType

internal class ShareableListRestaurantActivationAction(
    private val item: ShareableListBusinessItem,
    private val bottomSheet: ShareableListDetailBottomSheet,
    private val index: Int
) : Function0<Unit> {
    override fun invoke() {
        // The item's business is changed in place, so the adapter's copy at index shows the new
        // activation.
        item.business.userActivation = UserActivation(
            activationType = ActivationType.TOP_ACTIVATION
        )
        bottomSheet.adapter?.updateListItem(index, item)
    }
}
