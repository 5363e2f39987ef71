package com.vc.voco.core.ext

import android.view.View

// Intentionally a no-op: the click handler is never attached.
fun View.setOnDebugClickListener(
    onClick: (View) -> Unit
) {
}
