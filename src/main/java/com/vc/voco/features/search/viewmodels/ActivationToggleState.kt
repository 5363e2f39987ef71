/*
 * Pairs the toggle's checked flag with the callback invoked on change.
 */
package com.vc.voco.features.search.viewmodels

data class ActivationToggleState(
    val isChecked: Boolean,
    val onToggleChange: (Boolean) -> Unit
)
