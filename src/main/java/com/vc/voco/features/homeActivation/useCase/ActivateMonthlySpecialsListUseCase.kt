/*
 * Wraps one special-list id with its city and the current timestamp into a single-element request
 * list and sends it for activation.
 */
package com.vc.voco.features.homeActivation.useCase

import com.bribenor.data.dto.MonthlySpecialActivateRequestBody
import com.bribenor.data.dto.MonthlySpecialListActivateResponse
import com.bribenor.data.repository.ActivationRepo
import com.bribenor.data.resource.Resource
import com.bribenor.data.util.SeatedDateTimeUtils

class ActivateMonthlySpecialsListUseCase(
    private val activationRepo: ActivationRepo
) {
    suspend operator fun invoke(cityId: Int, specialListId: Long): Resource<List<MonthlySpecialListActivateResponse>> {
        // The repository call takes a list, so the single request is wrapped with listOf; the
        // timestamp pattern is the same one the favorites activation uses.
        val activateRequestBody = listOf(
            MonthlySpecialActivateRequestBody(
                specialListId,
                cityId,
                SeatedDateTimeUtils.getCurrentFormattedDate("yyyy-MM-dd'T'HH:mm:ss'Z'")
            )
        ) // End of activateRequestBody

        return activationRepo.activateMonthlySpecials(activateRequestBody)
    }
}
