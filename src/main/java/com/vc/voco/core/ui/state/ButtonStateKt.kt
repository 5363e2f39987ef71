/*
 * Data-binding adapter that applies a ButtonState to a Button; a null state leaves the button
 * unchanged.
 */
package com.vc.voco.core.ui.state

import android.view.animation.AlphaAnimation
import android.widget.Button
import androidx.databinding.BindingAdapter
import com.vc.voco.core.extensions.setOnSafeClickListener

@BindingAdapter("setState")
fun Button.setState(state: ButtonState?) {
    state ?: return
    text = state.text
    setOnSafeClickListener {
        // Each click fades the button toward half opacity before the handler runs.
        startAnimation(AlphaAnimation(1f, 0.5f))
        state.onSafeClick()
    }
    isEnabled = state.enabled
    alpha = state.alpha
}
