/*
 * Groups a card-linked flag, an optional restaurant list, callbacks for events, updates and
 * errors, and a page-view source into one value with no logic of its own.
 */
package com.vc.voco.features.homeActivation.modules

import android.view.View
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.homeActivation.viewModels.LastMonthTop25ViewModel

/**
 * Both restaurants and onUpdateCallback may be null, so any reader must handle their absence.
 * doOnError takes the error together with a View.OnClickListener for dismissal.
 */
data class LastMonthTop25ViewModelParams(
    val isCardLinked: Boolean,
    val restaurants: List<Restaurant>?,
    val onEvent: (LastMonthTop25ViewModel.Event) -> Unit,
    val onUpdateCallback: (() -> Unit)?,
    val doOnError: (error: SeatedNetworkErrorModel, dismissListener: View.OnClickListener) -> Unit,
    val source: CommonEventConstants.PriorMonthPageViewSource
)
