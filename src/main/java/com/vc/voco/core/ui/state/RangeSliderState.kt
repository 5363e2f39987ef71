/*
 * Binds a RangeSlider's range, step, label behavior and formatter, plus a callback for changed
 * values.
 */
package com.vc.voco.core.ui.state

data class RangeSliderState(
    val valueFrom: Float,
    val valueTo: Float,
    val stepSize: Float,
    val labelBehavior: Int,
    val labelFormatter: (value: Float) -> String,
    val onValueChanged: (values: List<Float>) -> Unit,
)
