/*
 * Composable lambda value that only renders EarnRewardComposable, called with no arguments.
 */
package com.vc.voco.features.search.views

import androidx.compose.runtime.Composable

import com.vc.voco.features.cardLinking.views.dialogs.EarnRewardComposable

internal val SearchFragmentEarnRewardContent: @Composable () -> Unit = {
    EarnRewardComposable()
}
