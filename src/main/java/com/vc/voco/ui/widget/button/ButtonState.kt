/*
 * Immutable input for Button; enabled and not loading unless stated.
 */
package com.vc.voco.ui.widget.button

data class ButtonState(
    val text : String,
    val onClick: () -> Unit,
    val enabled : Boolean = true,
    val isLoading : Boolean = false,
)
