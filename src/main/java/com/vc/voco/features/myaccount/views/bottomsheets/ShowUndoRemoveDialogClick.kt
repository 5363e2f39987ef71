/*
 * Undo click for a removed restaurant: it stops the pending removal, puts the item back at its old
 * position, refreshes the visited count, hides the empty state when rows exist and scrolls to the
 * restored row.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.app.Dialog
import android.view.View
import com.bribenor.data.dto.ShareableListBusinessItem
import java.util.Timer

internal class ShowUndoRemoveDialogClick(
    private val dialog: Dialog,
    private val timer: Timer,
    private val sheet: ShareableListDetailBottomSheet,
    private val item: ShareableListBusinessItem,
    private val position: Int,
) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
        // Cancelling before the timer fires keeps the removal from reaching the view model.
        timer.cancel()
        sheet.adapter?.restoreItem(item, position)
        sheet.setVisitedCountText()
        if ((sheet.adapter?.list != null) && sheet.adapter?.list?.isNotEmpty() == true) {
            sheet.updateEmptyUI(shouldShow = false)
        }
        // Uses the same position passed to restoreItem, so the restored row is brought into view.
        sheet.binding.recyclerViewShareableListRestaurants.scrollToPosition(position)
    }
}
