/*
 * Holds a rating and review, both mutable, defaulting to zero and empty text.
 */
package com.bribenor.data.dto

data class Rating(
    var rating: Long = 0,
    var review: String = ""
) : SeatedBaseApiResponse()
