/*
 * Applies a TextViewState to a TextView. A null onClick sets no listener, so a listener from an
 * earlier state stays in place.
 */
package com.vc.voco.core.ui.state

import android.widget.TextView
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.vc.voco.core.extensions.setOnSafeClickListener

@BindingAdapter("setState")
fun TextView.setState(state: TextViewState?) {
    state ?: return
    text = state.text
    isVisible = state.isVisible
    state.onClick?.let { onClick ->
        setOnSafeClickListener { onClick() }
    }
}
