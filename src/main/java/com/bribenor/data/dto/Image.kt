/*
 * Mutable API image record: zero-default dimensions, URL, style and optional category.
 */
package com.bribenor.data.dto

data class Image(
    var width: Int = 0,
    var url: String = "",
    var height: Int = 0,
    var style: ImageStyle = ImageStyle(),
    var category: String? = null,
) : SeatedBaseApiResponse()
