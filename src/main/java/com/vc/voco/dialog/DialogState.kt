/*
 * Describes a dialog: title, body, action button state and dismiss callback.
 */
package com.vc.voco.dialog

import com.vc.voco.ui.widget.button.ButtonState

data class DialogState(
    val onDismissRequest: () -> Unit,
    val title: String,
    val body: String,
    val cta: ButtonState,
)
