package com.vc.voco

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.compose.ui.platform.AbstractComposeView
import org.junit.Assert.assertTrue

/** What a finger can press: a control that is shown, enabled, of a size to hit and that shows something to see. */
object Finger {
    /** [secret]: a control hidden by design (the environment switch), which a user who knows it taps unseen. */
    fun check(view: View, secret: Boolean = false) {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        assertTrue("$name is not shown", view.isShown)
        assertTrue("$name is not enabled", view.isEnabled)
        val least = (16 * view.resources.displayMetrics.density).toInt()
        assertTrue("$name is too small for a finger (${view.width} x ${view.height})", view.width >= least && view.height >= least)
        assertTrue("$name shows nothing to see", secret || shows(view))
    }

    /** Whether [view] draws something a user sees: a word, an image, a background, or a shown child that does. */
    private fun shows(view: View): Boolean = when {
        !view.isShown || view.width == 0 || view.height == 0 -> false
        view.background != null || view is AbstractComposeView -> true
        view is TextView -> view.text.isNotBlank() || view.compoundDrawables.any { it != null }
        view is ImageView -> view.drawable != null
        view is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it)) }
        else -> false
    }

    /** The shown view under [root] whose text is [word] (a control found by the word it shows). */
    fun byWord(root: View, word: String): View {
        fun walk(v: View): View? {
            if (v is TextView && v.isShown && v.text.toString().equals(word, ignoreCase = true)) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))?.let { return it }
            return null
        }
        return walk(root) ?: throw AssertionError("no control shows \"$word\"")
    }
}
