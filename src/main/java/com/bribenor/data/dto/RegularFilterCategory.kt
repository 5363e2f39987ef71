package com.bribenor.data.dto

/**
 * A filter chip that opens its own sheet: filterName is the label shown, filterTag the filters key
 * it sets.
 */
data class RegularFilterCategory(
    val filterName: String,
    val filterTag: String
) : FilterCategory()
