/*
 * Fetches a city's monthly favorites, passing the month and fallback choice as string query
 * parameters.
 */
package com.vc.voco.features.homeActivation.useCase

import com.bribenor.data.dto.MonthlyFavoritesListResponse
import com.bribenor.data.enums.ActivationMonthType
import com.bribenor.data.repository.ActivationRepo
import com.bribenor.data.resource.Resource

class GetAllMonthlyFavoritesUseCase(
    private val activationRepo: ActivationRepo
) {
    suspend operator fun invoke(cityId: Long, activationMonthType: ActivationMonthType = ActivationMonthType.CURRENT, fallback: Boolean = true): Resource<MonthlyFavoritesListResponse> {
        // With the defaults the map holds month=CURRENT and fallback=true; the month value is the
        // enum constant's name, so renaming a constant changes the request.
        val queryParams = HashMap<String, String>()
        queryParams[MONTH] = activationMonthType.name
        queryParams[FALLBACK] = fallback.toString()

        return activationRepo.getAllMonthlyFavorites(cityId, queryParams)
    } //end of operator fun invoke

    companion object {
        const val MONTH = "month"
        const val FALLBACK = "fallback"
    }
}
