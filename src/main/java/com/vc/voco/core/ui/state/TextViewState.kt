/*
 * Bound text view description: text, visibility and an optional click handler.
 */
package com.vc.voco.core.ui.state

data class TextViewState(
    val text: String,
    val isVisible: Boolean = true,
    val onClick: (() -> Unit)? = null,
)
