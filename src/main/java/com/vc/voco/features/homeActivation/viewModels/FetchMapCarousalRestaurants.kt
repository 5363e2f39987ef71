/*
 * Loads browse-wall restaurants for the map carousel and stores the outcome in UI state as a
 * Resource of the restaurant list.
 */
package com.vc.voco.features.homeActivation.viewModels

import com.bribenor.data.resource.Resource
import com.vc.voco.core.extensions.handleError
import kotlinx.coroutines.flow.update

internal suspend fun HomeTabScreenViewModel.fetchMapCarousalRestaurants(
    tags: List<String>,
    city: String
) {
    // The city string must parse as a Long, or toLong throws. Only the first tag becomes the
    // hidden category filter, and an empty list gives null.
    val result = getBrowseWallRestaurantsUseCase(
        cityId = city.toLong(),
        hiddenCategoryFilter = tags.firstOrNull()
    )
    if (result is Resource.Failure) handleError(result, doOnError)
    _uiState.update {
        it.copy(
            newCarousalRestaurants = when (result) {
                is Resource.Failure -> {
                    // Stores a Failure that keeps only the throwable; the error is reported before the update.
                    Resource.Failure(throwable = result.throwable)
                }

                is Resource.Loading -> Resource.Loading()
                is Resource.Success -> Resource.Success(result.data.restaurants)
            }
        )
    }
}
