/*
 * Holds the reward range state together with the call-to-action button state for one bottom sheet.
 */
package com.vc.voco.features.search.views.bottomsheets.rewardRange

import com.vc.voco.core.ui.state.ButtonState
import com.vc.voco.features.search.views.rewardRange.RewardRangeState

data class RewardRangeBottomSheetState(
    val rewardRangeState: RewardRangeState,
    val ctaState: ButtonState,
)
