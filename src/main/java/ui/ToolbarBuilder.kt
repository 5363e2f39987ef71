package ui

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar

/**
 * Puts a toolbar with the screen's title and a close button on top of the activity's layout.
 */
class ToolbarBuilder(private val toolbarTitle: Int) {
    fun setUp(activity: Activity, closeButtonListener: View.OnClickListener) {
        val toolbar = Toolbar(activity)
        toolbar.title = activity.getString(toolbarTitle)
        toolbar.setNavigationIcon(android.R.drawable.ic_menu_close_clear_cancel)
        toolbar.setNavigationOnClickListener(closeButtonListener)
        val content = activity.findViewById<ViewGroup>(android.R.id.content)
        val root = content.getChildAt(0) as? ViewGroup ?: content
        root.addView(toolbar, 0)
    }
}
