/*
 * Response carrying a read-only neighbourhood list, empty by default, and a default-constructed
 * Filter.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

class SearchFiltersResponse: SeatedBaseApiResponse() {
    val neighbors: List<Neighbourhood> = listOf()
    val filters: Filter = Filter()
}
