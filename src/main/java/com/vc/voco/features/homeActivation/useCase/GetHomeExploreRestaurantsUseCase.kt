/*
 * Forwards caller-built query parameters unchanged to the repository to fetch home explore
 * restaurants; the caller alone decides which filters, if any, are sent.
 */
package com.vc.voco.features.homeActivation.useCase

import com.bribenor.data.dto.ExploreRestaurantsResponse
import com.bribenor.data.repository.ActivationRepo
import com.bribenor.data.resource.Resource

class GetHomeExploreRestaurantsUseCase(
    private val activationRepo: ActivationRepo
) {
    suspend operator fun invoke(
        queryParams: Map<String, String>
    ): Resource<ExploreRestaurantsResponse> {
        return activationRepo.getHomeExploreRestaurants(queryParams)
    }
}
