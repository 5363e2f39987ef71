package com.bribenor.data.dto

/**
 * A filter chip that opens its own sheet: filterName is the label shown, filterTag the filters key
 * it sets, drawableStartResId an optional icon before the label.
 */
data class RegularFilterCategory(
    val filterName: String,
    val filterTag: String,
    val drawableStartResId: Int? = null
) : FilterCategory()
