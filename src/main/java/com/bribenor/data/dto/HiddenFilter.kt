/*
 * API response naming a filter; the name defaults empty, the image URL is nullable.
 */
package com.bribenor.data.dto

data class HiddenFilter (
    val filterName: String = "",
    val imageUrl: String? = "",
): SeatedBaseApiResponse() {
}
