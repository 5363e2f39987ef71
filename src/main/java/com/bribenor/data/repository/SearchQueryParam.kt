/*
 * Holds the string keys used to build query-parameter maps. The value of each constant is the same
 * as its own name, so the key that is sent always matches the identifier.
 */
package com.bribenor.data.repository

/**
 * The constants are const val members of the companion object, so they are compile-time strings
 * that can be read as SearchQueryParam.page without creating an instance.
 */
class SearchQueryParam {
    companion object {
        const val page = "page"
        const val size = "size"
        const val sortBy = "sortBy"
        const val query = "query"
        const val minimal = "minimal"
        const val favoritesOnly = "favoritesOnly"
        const val userActivatedOnly = "userActivatedOnly"
        /**
         * The mapLongitude and mapLatitude keys are separate from longitude and latitude, so a
         * single request can carry both coordinate pairs under different names.
         */
        const val mapLongitude = "mapLongitude"
        const val mapLatitude = "mapLatitude"
        const val longitude = "longitude"
        const val latitude = "latitude"
        const val neighborhood = "neighborhood"
        const val city = "city"
        const val activationType = "activationType"
        const val shareableListId = "shareableListId"
        const val cuisineFilters = "cuisineFilters"
        const val priceRating = "priceRating"
        const val categoryFilters = "categoryFilters"
        const val booking = "booking"
        const val marketingListIds = "marketingListIds"
        const val moodFilters = "moodFilters"
        const val tags = "tags"
    }
}
