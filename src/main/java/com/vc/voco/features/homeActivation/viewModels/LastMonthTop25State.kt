/*
 * Bundles a restaurant list wrapped in a Resource, total and activated counts, an Int-keyed
 * activation map, display flags and click callbacks into one immutable state.
 */
package com.vc.voco.features.homeActivation.viewModels

import com.bribenor.data.dto.Restaurant
import com.bribenor.data.resource.Resource

/**
 * Data-class equality also compares the lambda fields, usually by reference.
 */
data class LastMonthTop25State(
    val totalCount: Int,
    val activatedCount: Int,
    val monthlyFavorites: Resource<List<Restaurant>>,
    val activatedMap: Map<Int, Boolean>,
    val onCrossClick: () -> Unit,
    val onBrowseClick: () -> Unit,
    val onActivateClick: () -> Unit,
    val onRestaurantClick: (Restaurant, Boolean) -> Unit,
    val isSwipeLoading: Boolean,
    val showActivated: Boolean
)
