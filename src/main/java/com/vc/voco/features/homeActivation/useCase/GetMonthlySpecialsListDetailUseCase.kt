/*
 * Fetches one monthly special list by id, forwarding the caller's query parameters to the
 * repository untouched, with no defaults added.
 */
package com.vc.voco.features.homeActivation.useCase

import com.bribenor.data.dto.MonthlySpecialList
import com.bribenor.data.repository.ActivationRepo
import com.bribenor.data.resource.Resource

class GetMonthlySpecialsListDetailUseCase(
    private val activationRepo: ActivationRepo
) {
    suspend operator fun invoke(id: Long, queryParams: Map<String, String>): Resource<MonthlySpecialList> =
        activationRepo.getMonthlySpecialsListDetail(id, queryParams)
}
