/*
 * Groups the three states a reward range view binds to: one range slider state and two text view
 * states, initial and reset.
 */
package com.vc.voco.features.search.views.rewardRange

import com.vc.voco.core.ui.state.RangeSliderState
import com.vc.voco.core.ui.state.TextViewState

data class RewardRangeState(
    val rangeSliderState: RangeSliderState,
    val initialTextViewState: TextViewState,
    val resetTextViewState: TextViewState
)
