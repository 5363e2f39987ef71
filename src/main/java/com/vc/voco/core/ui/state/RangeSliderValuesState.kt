/*
 * Thumb values to bind; setValuesState clamps them into the slider's range.
 */
package com.vc.voco.core.ui.state

data class RangeSliderValuesState(
    val values: List<Float>,
)
