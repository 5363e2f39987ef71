/*
 * Bound button description: text, click handler, enabled flag and alpha.
 */
package com.vc.voco.core.ui.state

data class ButtonState(
    val text: String,
    val onSafeClick: () -> Unit,
    val enabled: Boolean = true,
    val alpha: Float = 1f,
)
