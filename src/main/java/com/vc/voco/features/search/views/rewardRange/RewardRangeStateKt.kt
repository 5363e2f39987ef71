/*
 * Lets layouts pass a RewardRangeState to a RewardRangeWidget through the setState data binding
 * attribute.
 */
@file:JvmName("RewardRangeStateKt")

package com.vc.voco.features.search.views.rewardRange

import androidx.databinding.BindingAdapter

@BindingAdapter("setState")
fun RewardRangeWidget.setState(state: RewardRangeState?) {
    // A null state leaves the previously bound uiState in place.
    if (state == null) return

    binding.uiState = state
}
