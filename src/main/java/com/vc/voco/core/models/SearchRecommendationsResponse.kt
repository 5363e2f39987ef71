/*
 * Response carrying restaurants and a Filter, both mutable and starting empty or
 * default-constructed.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

class SearchRecommendationsResponse: SeatedBaseApiResponse() {
    var businesses: List<Restaurant> = emptyList()
    var filters: Filter = Filter()
}
