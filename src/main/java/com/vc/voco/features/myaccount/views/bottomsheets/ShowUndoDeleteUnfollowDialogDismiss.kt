/*
 * Click handler that cancels the pending timer and closes the dialog, so a task that has not
 * started yet never runs.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.app.Dialog
import android.view.View
import java.util.Timer

internal class ShowUndoDeleteUnfollowDialogDismiss(
    private val timer: Timer,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        timer.cancel()
        dialog.dismiss()
    }
}
