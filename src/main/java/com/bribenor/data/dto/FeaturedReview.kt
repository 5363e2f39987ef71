/*
 * Serializable review record holding text, a numeric rating and reviewer names.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class FeaturedReview(
    val id: Int,
    val body: String,
    val rating: Double,
    val firstName: String,
    val lastName: String,
) : Serializable
