/*
 * Blocks the selection and paste menus of an edit text by turning off long press and installing a
 * callback that refuses to open any action mode.
 */
package app.text

import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText

/**
 * Turns off selecting, copying and pasting the field's text.
 */
fun EditText.disableTextSelection() {
    isLongClickable = false
    val noActions = object : ActionMode.Callback {
        // Returning false here cancels the action mode, so no copy or paste menu appears.
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean = false

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean = false

        override fun onDestroyActionMode(mode: ActionMode) {}
    }
    customSelectionActionModeCallback = noActions
    customInsertionActionModeCallback = noActions
}
