/*
 * Fetches top activation metrics for a city by passing the city id directly to the repository
 * without any processing.
 */
package com.vc.voco.features.homeActivation.useCase

import com.bribenor.data.dto.MonthlyFavouritesMetricsResponse
import com.bribenor.data.repository.ActivationRepo
import com.bribenor.data.resource.Resource

class GetTopActivatedMetricsUseCase(
    private val activationRepo: ActivationRepo
) {
    suspend operator fun invoke(cityId: String): Resource<MonthlyFavouritesMetricsResponse> =
        activationRepo.getTopActivatedMetrics(cityId)
}
