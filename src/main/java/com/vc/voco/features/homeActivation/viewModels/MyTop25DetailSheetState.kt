/*
 * Gathers everything the detail sheet needs into one value: three restaurant collections, each
 * wrapped in Resource, the chosen sort option, loading and activation flags, the nested modal and
 * card-linking states, and callbacks that hand clicks, sort choices and activation requests back
 * to whoever builds this state.
 */
package com.vc.voco.features.homeActivation.viewModels

import com.bribenor.data.dto.RecommendedRestaurantListModel
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.resource.Resource
import com.vc.voco.core.enums.SortFilterType
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.homeActivation.state.CardLinkingWidgetState

/**
 * All properties are read-only vals, so an update means producing a new instance, for example
 * through the generated copy().
 */
data class MyTop25DetailSheetState(
    val username: String,
    val restaurants: Resource<List<Restaurant>>,
    val lastMonthTop25: Resource<List<Restaurant>>,
    val favourites: Resource<RecommendedRestaurantListModel>,
    val onMapClicked: () -> Unit,
    val onRestaurantClick: (Restaurant, CommonEventConstants.RDPSourceName) -> Unit,
    val onCrossClick: () -> Unit,
    val onBrowseMoreClick: () -> Unit,
    val onLastMonthTop25Click: () -> Unit,
    val onSearchOnMapClick: () -> Unit,
    val selectedSortOption: SortFilterType,
    val onSortClick: (SortFilterType) -> Unit,
    val onActivateCLick: (Int) -> Unit,
    val isLoading: Boolean,
    val isActivationInProgress: Boolean,
    val modalState: Top25FullModalState,
    val cardLinkingState: CardLinkingWidgetState,
)
