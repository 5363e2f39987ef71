/*
 * Timer job that ends the undo window for a removed restaurant: it closes the dialog, asks the
 * view model to remove the business by id, and shows the empty state once the adapter list is
 * empty.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.app.Dialog
import com.bribenor.data.dto.ShareableListBusinessItem
import java.util.Timer
import java.util.TimerTask

class ShowUndoRemoveDialogTimerTask(
    private val timer: Timer,
    private val dialog: Dialog,
    private val sheet: ShareableListDetailBottomSheet,
    private val item: ShareableListBusinessItem,
    ) : TimerTask() {
    override fun run() {
        timer.cancel()
        dialog.dismiss()
        sheet.viewModel.removeRestaurantFromShareableList(item.business.id)
        // A null adapter or list leaves the empty state unchanged.
        if (sheet.adapter?.list != null && sheet.adapter?.list?.isEmpty() == true) {
            sheet.updateEmptyUI(shouldShow = true)
        }
    }
}
