/*
 * Swipe handler for the sheet's restaurant rows: removing a row updates the visited count,
 * switches to the empty state when none remain, and offers undo at the original position.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.ShareableListBusinessItem
import com.vc.voco.core.recyclerView.helper.SwipeToDeleteCallback

internal class ShareableListSwipeToDeleteCallback(
    private val bottomSheet: ShareableListDetailBottomSheet,
    context: Context
) : SwipeToDeleteCallback(context) {
    override fun onSwiped(
        viewHolder: RecyclerView.ViewHolder,
        direction: Int
    ) {
        val position = viewHolder.absoluteAdapterPosition
        // The item is read before removal, because afterwards this position holds the next row, if
        // any.
        val removedItem = bottomSheet.adapter?.list?.get(position)
        bottomSheet.adapter?.removeItem(position)
        bottomSheet.setVisitedCountText(removedItem as ShareableListBusinessItem)
        if (bottomSheet.adapter?.list?.isEmpty() == true) {
            bottomSheet.updateEmptyUI(true)
        }
        // The position is passed along so that undo can reinsert the item where it was.
        bottomSheet.showUndoRemoveDialog(removedItem, position)
    }
}
