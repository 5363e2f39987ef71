package ui

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Moves the input focus on once a field is complete.
 */
class FocusHandler {
    /**
     * Focuses the next field, or with none left clears the focus and hides the keyboard.
     */
    fun moveFocus(from: View, to: View?) {
        if (to != null) {
            to.requestFocus()
            return
        }
        from.clearFocus()
        val inputMethodManager = from.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(from.windowToken, 0)
    }
}
