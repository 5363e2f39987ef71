/*
 * Timer job that ends the undo window: it closes the dialog and commits the action, deleting a
 * list the user owns and unfollowing any other.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.app.Dialog
import com.bribenor.data.dto.ShareableListItem
import java.util.Timer
import java.util.TimerTask

class ShowUndoDeleteUnfollowDialogTimerTask(
    private val timer: Timer,
    private val dialog: Dialog,
    private val sheet: ShareableListDetailBottomSheet
) : TimerTask() {
    override fun run() {
        // Cancelling from inside the task makes this its last run, so it fires once.
        timer.cancel()
        dialog.dismiss()
        // A null list does nothing; an isOwner of null or false leads to unfollow.
        sheet.viewModel.shareableList?.let {
            if (it.isOwner == true) {
                sheet.viewModel.deleteShareableList()
            } else {
                sheet.viewModel.unfollowShareableList()
            }
        }
    }
}
