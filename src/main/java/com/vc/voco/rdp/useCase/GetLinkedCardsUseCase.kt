/*
 * Fetches one page of linked cards. It packs the paging values into a string map for the
 * repository and returns the repository's result, cast to the card-list response type.
 */
package com.vc.voco.rdp.useCase

import com.bribenor.data.dto.CardsListResponse
import com.bribenor.data.repository.CardsRepo
import com.bribenor.data.resource.Resource

class GetLinkedCardsUseCase(private val cardRepo: CardsRepo) {

    suspend operator fun invoke(
        pageNumber: Int = 0,
        pageLimit: Int = 10
    ): Resource<CardsListResponse> {
        // Both values are sent as decimal strings, so the defaults request page 0 with up to 10
        // entries.
        val request = mutableMapOf<String, String>()
        request["pageNumber"] = pageNumber.toString()
        request["pageLimit"] = pageLimit.toString()
        // The API declares a non-null body, so a Success here always carries data.
        @Suppress("UNCHECKED_CAST")
        return cardRepo.fetchCardsList(request) as Resource<CardsListResponse>
    }
}
