/*
 * Pairs a tag name with its numeric id, both given defaults so no arguments are needed.
 */
package com.bribenor.data.dto

data class Tag(
    var name: String = "",
    var id: Int = 0
): SeatedBaseApiResponse()
