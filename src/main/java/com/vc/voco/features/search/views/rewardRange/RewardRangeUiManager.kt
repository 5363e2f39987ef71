/*
 * Keeps the state of a two-thumb reward range slider, its title, reset text and apply button as
 * flows that a view can collect. Slider moves come back through onValueChanged. It clamps the
 * thumbs to the bounds, refuses moves that bring them closer than the minimum gap, and then
 * recomputes the button and title. Outside code sets bounds and thumbs through property setters
 * that write into the same flows. Reset and apply clicks go out once each on singleEvent.
 */
package com.vc.voco.features.search.views.rewardRange

import com.google.android.material.slider.LabelFormatter
import com.vc.voco.core.ui.state.ButtonState
import com.vc.voco.core.ui.state.RangeSliderState
import com.vc.voco.core.ui.state.RangeSliderValuesState
import com.vc.voco.core.ui.state.TextViewState
import com.vc.voco.features.search.views.bottomsheets.rewardRange.RewardRangeBottomSheetState
import com.vc.voco.features.search.views.bottomsheets.rewardRange.updateCta
import com.vc.voco.features.search.views.bottomsheets.rewardRange.updateRangeSlider
import com.vc.voco.features.search.views.bottomsheets.rewardRange.updateRewardRange

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class RewardRangeUiManager {

    /**
     * Setting it shows or hides the reset text at once; the initial value only feeds the first
     * state.
     */
    var withResetButton: Boolean = true
        set(value) {
            field = value
            _uiState.updateRewardRange { state ->
                state.copy(resetTextViewState = state.resetTextViewState.copy(isVisible = value))
            }
        }

    /**
     * When not null, the apply button is enabled only while the thumbs differ from these values
     * rather than from the full range. Setting it does not refresh the button until the slider
     * next moves.
     */
    var appliedRangeValues: RangeValues? = null

    /**
     * Changing a bound also moves the matching thumb onto it, so setting valueFrom = 10 on a [20,
     * 60] selection gives [10, 60].
     */
    var valueFrom: Float = 0f
        set(value) {
            field = value
            _uiState.updateRangeSlider { state -> state.copy(valueFrom = value) }
            startThumb = value
        }

    var valueTo: Float = 100f
        set(value) {
            field = value
            _uiState.updateRangeSlider { state -> state.copy(valueTo = value) }
            endThumb = value
        }

    /**
     * Starts at the default bounds, 0 and 100, through the backing field, so no flow is touched
     * during construction.
     */
    var startThumb: Float = valueFrom
        set(value) {
            field = value
            _rangeSliderValuesState.update { state ->
                state.copy(
                    values = listOf(
                        startThumb,
                        state.values.last()
                    )
                )
            }
            updateInitialTextViewState()
        }

    var endThumb: Float = valueTo
        set(value) {
            field = value
            _rangeSliderValuesState.update { state ->
                state.copy(
                    values = listOf(
                        state.values.first(),
                        endThumb
                    )
                )
            }
            updateInitialTextViewState()
        }

    /**
     * The label formatter and value callback point at this instance's methods, so every slider
     * drag and label draw comes back here. The button starts disabled and dimmed to 0.6.
     */
    private val _uiState = MutableStateFlow(
        RewardRangeBottomSheetState(
            rewardRangeState = RewardRangeState(
                rangeSliderState = RangeSliderState(
                    valueFrom = valueFrom,
                    valueTo = valueTo,
                    stepSize = 0f,
                    labelBehavior = LabelFormatter.LABEL_FLOATING,
                    labelFormatter = ::formatLabel,
                    onValueChanged = ::onValueChanged
                ),
                initialTextViewState = TextViewState(
                    text = TITLE,
                    isVisible = false
                ),
                resetTextViewState = TextViewState(
                    text = RESET.uppercase(),
                    isVisible = withResetButton,
                    onClick = ::onResetClicked
                )
            ),
            ctaState = ButtonState(
                text = CTA.uppercase(),
                enabled = false,
                alpha = 0.6f,
                onSafeClick = ::onCtaClicked
            )
        )
    )
    val uiState = _uiState.asStateFlow()

    /**
     * Holds two values, start then end, which the setters and onValueChanged read by first, last
     * and index 1.
     */
    private val _rangeSliderValuesState = MutableStateFlow(
        RangeSliderValuesState(values = listOf(valueFrom, valueTo))
    )
    val rangeSliderValues = _rangeSliderValuesState.asStateFlow()

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped.
     */
    private val _singleEvent: MutableSharedFlow<Event> = MutableSharedFlow()
    val singleEvent = _singleEvent.asSharedFlow()

    private fun isValueChangedFromInitial(): Boolean {
        val current = _rangeSliderValuesState.value.values
        return current != listOf(valueFrom, valueTo)
    }

    private fun onValueChanged(values: List<Float>) {
        // Example with bounds 0..100: a drag from [20, 60] to [58, 60] leaves a gap of 2, below
        // the minimum of 5, so the list reverts to [20, 60].
        val newValues = values.map { it.coerceIn(valueFrom, valueTo) }
        val oldValues = _rangeSliderValuesState.value.values

        _rangeSliderValuesState.update { it.copy(values = newValues) }
        if (newValues[1] - newValues.first() < MIN_SEPARATION) {
            _rangeSliderValuesState.update { it.copy(values = oldValues) }
        }

        // Evaluated after any revert, so enabled and alpha follow the values actually kept.
        _uiState.updateCta { state ->
            state.copy(
                enabled = shouldEnableCta(),
                alpha = if (shouldEnableCta()) 1.0f else 0.6f
            )
        }
        updateInitialTextViewState()
    }

    private fun shouldEnableCta(): Boolean {
        // Example: applied [10, 50] with current [10, 50] disables the button, even though the
        // range is not full.
        return if (appliedRangeValues != null) {
            appliedRangeValues?.asList != _rangeSliderValuesState.value.values
        } else {
            isValueChangedFromInitial()
        }
    }

    private fun onCtaClicked() {
        // emit suspends, so it runs in a coroutine on the main dispatcher to be callable from a
        // plain click handler.
        CoroutineScope(Dispatchers.Main).launch {
            _singleEvent.emit(Event.CtaClicked)
        }
    }

    private fun onResetClicked() {
        CoroutineScope(Dispatchers.Main).launch {
            _singleEvent.emit(Event.ResetClicked)
        }
    }

    private fun updateInitialTextViewState() {
        // The title is shown only while the thumbs cover the whole range.
        _uiState.updateRewardRange { state ->
            state.copy(
                initialTextViewState = state.initialTextViewState.copy(
                    isVisible = isValueChangedFromInitial().not()
                )
            )
        }
    }

    /**
     * Returns null for the full range, so a caller can tell that no narrower range is chosen;
     * otherwise it returns the current [start, end] list.
     */
    fun getIfApplied(): List<Float>? {
        val current = _rangeSliderValuesState.value.values
        return if (current == listOf(valueFrom, valueTo)) {
            null
        } else {
            current
        }
    }

    sealed interface Event {
        object CtaClicked : Event
        object ResetClicked : Event
    }

    // Pads the thumb labels outward when the thumbs sit close together.
    private fun formatLabel(value: Float): String {
        val currentValues = _rangeSliderValuesState.value.values
        val startValue = currentValues[0]
        val endValue = currentValues[1]
        // The when yields the whole label text, not only the padding.
        val space = when {
            // Example over 0..100 with thumbs at [40, 50]: the gap is 10, so 50 reads "     50%"
            // and 40 reads "40%     ".
            endValue - startValue == 10f -> {
                when {
                    (valueTo - valueFrom) >= 100 -> "     "
                    (valueTo - valueFrom) >= 30 -> "   "
                    else -> "  "
                }.let { space ->
                    when (value) {
                        // The end thumb is matched first. Padding goes before its label and after
                        // the start's, which pushes the two labels apart.
                        endValue -> space + value.toInt() + "%"
                        startValue -> value.toInt().toString() + "%" + space
                        else -> value.toInt().toString() + "%"
                    }
                }
            }

            (endValue - startValue) == MIN_SEPARATION -> {
                // A gap of exactly MIN_SEPARATION, the closest allowed, gets wider padding: 7, 5
                // or 3 spaces by the width of the range.
                when {
                    (valueTo - valueFrom) >= 100 -> "       "
                    (valueTo - valueFrom) >= 30 -> "     "
                    else -> "   "
                }.let { space ->
                    when (value) {
                        endValue -> space + value.toInt() + "%"
                        startValue -> value.toInt().toString() + "%" + space
                        else -> value.toInt().toString() + "%"
                    }
                }
            }
            else -> value.toInt().toString() + "%"
        }
        return space
    }

    /**
     * Compared by list equality with the slider values in shouldEnableCta.
     */
    data class RangeValues(val startThumb: Float, val endThumb: Float) {
        val asList: List<Float> get() = listOf(startThumb, endThumb)
    }

    companion object {
        /**
         * Smallest gap onValueChanged allows between thumbs; formatLabel pads most at this gap.
         */
        private const val MIN_SEPARATION = 5f
        private const val TITLE = "All Rewards"
        private const val RESET = "reset"
        private const val CTA = "apply"
    }
}
