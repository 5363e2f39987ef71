/*
 * Two-value enum whose constant names keep their declared upper-case spelling.
 */
package com.vc.voco.features.search.models

enum class SearchQueryParamRestaurantType {
    DINE_IN_AVAILABLE, DINE_IN_UNAVAILABLE
}
