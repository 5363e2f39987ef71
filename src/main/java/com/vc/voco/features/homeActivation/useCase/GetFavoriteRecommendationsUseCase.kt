/*
 * Requests favorite restaurant recommendations for a city, sending its id plus the repository's
 * stored city coordinates as query parameters.
 */
package com.vc.voco.features.homeActivation.useCase

import com.bribenor.data.dto.RecommendedRestaurantListModel
import com.bribenor.data.repository.SearchRepo
import com.bribenor.data.resource.Resource

class GetFavoriteRecommendationsUseCase(
    private val searchRepo: SearchRepo
) {
    suspend operator fun invoke(cityId: String): Resource<RecommendedRestaurantListModel> {
        val queryParams = HashMap<String, String>()
        queryParams["city"] = cityId
        // Coordinates come from the repository rather than the caller and are sent as toString
        // text.
        queryParams["latitude"] = searchRepo.getCityLat().toString()
        queryParams["longitude"] = searchRepo.getCityLong().toString()

        return searchRepo.fetchFavouriteRecommendationRestaurants(queryParams)
    } // End of invoke function
}
