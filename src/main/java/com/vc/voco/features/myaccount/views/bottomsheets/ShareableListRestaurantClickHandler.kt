/*
 * Adapts an (item, index) click into the sheet's onRestaurantClick, so it fits wherever a
 * two-argument lambda is expected.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import com.bribenor.data.dto.ShareableListBusinessItem

internal class ShareableListRestaurantClickHandler(
    private val bottomSheet: ShareableListDetailBottomSheet
) : Function2<ShareableListBusinessItem, Int, Unit> {
    override fun invoke(
        item: ShareableListBusinessItem,
        index: Int
    ) {
        bottomSheet.onRestaurantClick(item, index)
    }
}
