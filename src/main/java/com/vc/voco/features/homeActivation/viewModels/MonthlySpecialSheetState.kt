/*
 * Holds everything a monthly-special sheet needs to render in one immutable snapshot, pairing the
 * displayed data and loading flags with callbacks that send user actions back to the owner.
 */
package com.vc.voco.features.homeActivation.viewModels

import com.bribenor.data.dto.MonthlySpecialList
import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.enums.SortFilterType
import com.vc.voco.core.utils.PaginationState
import com.vc.voco.features.homeActivation.state.CardLinkingWidgetState

/**
 * Only restaurants and selectedSortOption are var, so they can change without copy(). As
 * data-class properties, the lambdas take part in equals, usually compared by reference.
 */
data class MonthlySpecialSheetState (
    val monthlySpecialList: MonthlySpecialList,
    var restaurants: PaginationState<Restaurant>,
    var selectedSortOption: SortFilterType,
    val onCrossClick: () -> Unit,
    val onActivateClick: () -> Unit,
    val onRestaurantClick: (Restaurant) -> Unit,
    val onMapClick: () -> Unit,
    val onScrollToBottom: () -> Unit,
    val onSortClick: (SortFilterType) -> Unit,
    val isLoading: Boolean,
    val isActivationInProgress: Boolean,
    val cardLinkingState: CardLinkingWidgetState
)
