/*
 * Mutable API response holding large and medium strings, both defaulting to empty.
 */
package com.bribenor.data.dto

data class ImageStyle(
    var large: String = "",
    var medium: String = "",
) : SeatedBaseApiResponse()
