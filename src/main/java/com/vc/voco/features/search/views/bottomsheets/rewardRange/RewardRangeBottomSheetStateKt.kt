/*
 * Provides update helpers for a state flow holding the reward range bottom sheet state. Each one
 * runs update, passes the current sub-state to the block and copies the result into a new parent
 * state. updateRangeSlider goes through updateRewardRange to reach the slider inside the reward
 * range.
 */
@file:JvmName("RewardRangeBottomSheetStateKt")

package com.vc.voco.features.search.views.bottomsheets.rewardRange

import com.vc.voco.core.ui.state.ButtonState
import com.vc.voco.core.ui.state.RangeSliderState
import com.vc.voco.features.search.views.rewardRange.RewardRangeState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

/**
 * update retries the lambda if another writer changes the value first, so the block may run more
 * than once.
 */
fun MutableStateFlow<RewardRangeBottomSheetState>.updateRewardRange(
    block: (RewardRangeState) -> RewardRangeState,
) = update { state ->
    state.copy(rewardRangeState = block(state.rewardRangeState))
}

fun MutableStateFlow<RewardRangeBottomSheetState>.updateCta(block: (ButtonState) -> ButtonState) =
    update { state ->
        state.copy(ctaState = block(state.ctaState))
    }

fun MutableStateFlow<RewardRangeBottomSheetState>.updateRangeSlider(
    block: (RangeSliderState) -> RangeSliderState,
) = updateRewardRange { state ->
    state.copy(rangeSliderState = block(state.rangeSliderState))
}
