/*
 * Adds neighborhood filters and a filter set, both defaulting empty, to the base response.
 */
package com.bribenor.data.dto

class SearchFiltersResponse : SeatedBaseApiResponse() {
    val neighbors: List<NeighborhoodFilter> = emptyList()
    val filters: Filter = Filter()
}
