/*
 * Passes a city id straight to the repository to fetch all monthly special lists, adding no
 * parameters or processing.
 */
package com.vc.voco.features.homeActivation.useCase

import com.bribenor.data.dto.MonthlySpecialList
import com.bribenor.data.repository.ActivationRepo
import com.bribenor.data.resource.Resource

class GetAllMonthlySpecialsListsUseCase(
    private val activationRepo: ActivationRepo
) {
    suspend operator fun invoke(cityId: String): Resource<List<MonthlySpecialList>> {
        return activationRepo.getAllMonthlySpecialsLists(cityId)
    }
}
