/*
 * Groups an optional restaurant list, callbacks for view-model events, modal events, updates and
 * errors, and a detail-screen source name into one value. It holds no logic of its own.
 */
package com.vc.voco.features.homeActivation.modules

import android.view.View
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.vc.voco.core.enums.Top25ModalEventType
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.homeActivation.viewModels.MyTop25DetailSheetViewModel

/**
 * Unlike the LastMonthTop25ViewModelParams holder, there is no card-linked flag here, and
 * onModalEvent adds a separate channel typed by Top25ModalEventType. The restaurant list and
 * update callback may be null.
 */
data class MyTop25DetailSheetViewModelParams(
    val restaurants: List<Restaurant>?,
    val onEvent: (MyTop25DetailSheetViewModel.Event) -> Unit,
    val onModalEvent: (Top25ModalEventType) -> Unit,
    val onUpdateCallback: (() -> Unit)?,
    val doOnError: (error: SeatedNetworkErrorModel, dismissListener: View.OnClickListener) -> Unit,
    val source: CommonEventConstants.MonthlyFavoritesDetailScreenSourceName
)
