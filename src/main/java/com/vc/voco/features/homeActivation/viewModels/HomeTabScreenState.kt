/*
 * Bundles everything the home tab needs into one immutable value: the city abbreviation, sections
 * wrapped in Resource or PaginationState, loading and activation flags, modal and card-linking
 * states, and lambdas for user actions. Data comes in through the fields and actions go back out
 * through the callbacks, so whoever builds this object decides what each click, swipe or scroll
 * does.
 */
package com.vc.voco.features.homeActivation.viewModels

import com.bribenor.data.dto.MonthlyFavoritesListResponse
import com.bribenor.data.dto.MonthlySpecialList
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.resource.Resource
import com.vc.voco.core.utils.PaginationState
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.features.homeActivation.state.CardLinkingWidgetState
import com.vc.voco.ui.state.SeatedPullToRefreshState

/**
 * As a data class, equals, hashCode and copy cover every field, the lambdas included; lambdas
 * compare by reference, so passing a newly created callback makes an otherwise identical state
 * unequal.
 */
data class HomeTabScreenState(
    val cityAbrv: String,
    val monthlyFavoritesList: Resource<MonthlyFavoritesListResponse>,
    val monthlySpecialLists: Resource<List<MonthlySpecialList>>,
    val newCarousalRestaurants: Resource<List<Restaurant>>,
    val exploreRestaurants: PaginationState<Restaurant>,
    val onMonthlyFavoritesClick: () -> Unit,
    val onMonthlySpecialClick: (MonthlySpecialList) -> Unit,
    val onRestaurantClick: (restaurant: Restaurant, rdpSource: CommonEventConstants.RDPSourceName) -> Unit,
    val onRewardsEducationClick: () -> Unit,
    val onReferEducationClick: () -> Unit,
    val onCityPickerClick: () -> Unit,
    val onLastMonthTop25Click: () -> Unit,
    val onSearchNewSpotsClick: () -> Unit,
    val onSearchBarClick: () -> Unit,
    val onAddMoreRestaurantsClick: () -> Unit,
    val onViewOnMapClick: () -> Unit,
    val onStartActivatingClick: () -> Unit,
    val onExploreRestaurantActivationClick: (Restaurant) -> Unit,
    val onMonthlySpecialsActivationClick: (listId : Long) -> Unit,
    val onMonthlyFavoriteSwipe: (restaurant: Restaurant, position: Int) -> Unit,
    val pullToRefreshState: SeatedPullToRefreshState,
    val onScrollToBottom: () -> Unit,
    val isLoading: Boolean,
    val isActivationInProgress: Boolean,
    val modalState: Top25FullModalState,
    val cardLinkingState: CardLinkingWidgetState,
    val cardLinkingEducationState: Resource<CardLinkingWidgetState?>,
    val isDeeplinkHandled: Boolean
)
