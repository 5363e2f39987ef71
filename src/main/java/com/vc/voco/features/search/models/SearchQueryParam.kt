/*
 * Holds the string keys under which search request parameters are stored in query maps, and
 * FilterBottomSheetViewModel writes its party size, date, city, paging, location and query values
 * under these keys. Each constant's string equals its own name, except orderAgain.
 */
package com.vc.voco.features.search.models

class SearchQueryParam {

    companion object {

        internal const val latitude = "latitude"
        internal const val longitude = "longitude"
        internal const val booking = "booking"
        internal const val minSeats = "minSeats"
        internal const val maxSeats = "maxSeats"
        internal const val slotForDate = "slotForDate"
        internal const val date = "date"
        internal const val neighborhood = "neighborhood"
        internal const val priceRating = "priceRating"
        internal const val tags = "tags"
        internal const val sortBy = "sortBy"
        internal const val city = "city"
        internal const val page = "page"
        internal const val size = "size"
        internal const val minimal = "minimal"
        internal const val query = "query"
        internal const val categoryFilters = "categoryFilters"

        /**
         * Unlike the others, this constant's name differs from its key string, so search for the
         * string value when tracing where it is sent.
         */
        internal const val orderAgain = "listOrderAgainBusinesses"

        internal const val mapLatitude = "mapLatitude"
        internal const val mapLongitude = "mapLongitude"

        internal const val abTestVariant = "abTestVariant"

    }
}
