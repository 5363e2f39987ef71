/*
 * Turns business ids into activation requests stamped with the current time and sends them to the
 * repository as one batch.
 */
package com.vc.voco.features.homeActivation.useCase

import com.bribenor.data.dto.MonthlyFavoriteActivateRequestBody
import com.bribenor.data.dto.MonthlyFavoriteActivateResponse
import com.bribenor.data.repository.ActivationRepo
import com.bribenor.data.resource.Resource
import com.bribenor.data.util.SeatedDateTimeUtils

class ActivateMonthlyFavoriteUseCase(
    private val activationRepo: ActivationRepo
) {
    suspend operator fun invoke(businessIds: List<Int>, cityId: String): Resource<List<MonthlyFavoriteActivateResponse>> {
        // cityId.toInt() runs inside the map, so a non-numeric city throws NumberFormatException
        // only when businessIds is non-empty; an empty list sends an empty batch.
        val activateRequestBody = businessIds.map { businessId ->
            MonthlyFavoriteActivateRequestBody(
                businessId,
                cityId.toInt(),
                SeatedDateTimeUtils.getCurrentFormattedDate("yyyy-MM-dd'T'HH:mm:ss'Z'")
            )
        } // End of map

        return activationRepo.activateMonthlyFavorite(activateRequestBody)
    } // End of operator fun invoke
}
