package com.vc.voco

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue

/** What a finger can press: a control that is shown, enabled and of a size to hit. */
object Finger {
    fun check(view: View) {
        val name = runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault(view.javaClass.simpleName)
        assertTrue("$name is not shown", view.isShown)
        assertTrue("$name is not enabled", view.isEnabled)
        assertTrue("$name has no size (${view.width} x ${view.height})", view.width > 0 && view.height > 0)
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
