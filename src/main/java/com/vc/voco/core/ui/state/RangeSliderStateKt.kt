/*
 * Data-binding adapters for RangeSlider. setState sets range, labels, step and change listener,
 * and setValuesState clamps the given values into whatever range the slider holds at that moment.
 * Values bound before setState are therefore clamped against the old range.
 */
package com.vc.voco.core.ui.state

import androidx.databinding.BindingAdapter
import com.google.android.material.slider.RangeSlider
import com.google.android.material.tooltip.TooltipDrawable

@BindingAdapter("setValuesState")
fun RangeSlider.setValuesState(state: RangeSliderValuesState?) {
    state ?: return
    values = state.values.map { value ->
        value.coerceIn(valueFrom, valueTo)
    }

    // Remove the outline drawn around the value labels.
    setLabelStrokeWidth(0f)
}

@BindingAdapter("setState")
fun RangeSlider.setState(state: RangeSliderState?) {
    state ?: return

    valueFrom = state.valueFrom
    valueTo = state.valueTo
    labelBehavior = state.labelBehavior
    setLabelFormatter { state.labelFormatter(it) }

    safelySetStepSize(this, state.stepSize)

    // The state bound before this one takes its listener with it.
    clearOnChangeListeners()
    // On every change the values are clamped again and written back only if clamping altered them.
    // The clamped list then goes to onValueChanged.
    addOnChangeListener { slider, _, _ ->
        slider.values
            .map { value ->
                value.coerceIn(slider.valueFrom, slider.valueTo)
            }
            .let { values ->
                if (values != slider.values) {
                    slider.values = values
                }

                state.onValueChanged(values)
            }
    }
}

private fun safelySetStepSize(slider: RangeSlider, stepSize: Float) {
    val value1 = slider.values.first()
    val value2 = slider.values[1]
    // The step is applied only when both current thumb values are multiples of it. For example,
    // values 10 and 25 with step 5 pass, while 10 and 23 leave the step unset.
    if (value1 % stepSize == 0f && value2 % stepSize == 0f) {
        slider.stepSize = stepSize
    }
}

@BindingAdapter("setLabelStrokeWidth")
fun RangeSlider.setLabelStrokeWidth(strokeWidthPx: Float) {
    // Looks up the labels field on the direct superclass; if the lookup fails, nothing is changed.
    val labelsField = runCatching {
        this.javaClass.superclass.getDeclaredField("labels")
    }

    if (labelsField.isSuccess) {
        labelsField.getOrThrow().apply {
            isAccessible = true
        }.let { field ->
            (field.get(this) as? List<TooltipDrawable>)?.forEach { labelDrawable ->
                labelDrawable.strokeWidth = strokeWidthPx
            }
        }
    }
}
