/*
 * Describes one review with its integer rating, text, flags and string timestamps; business is
 * nullable but defaults to a new BusinessObject.
 */
package com.bribenor.data.dto

data class BusinessReview(
    val approved: Boolean = false,
    val body: String = "",
    var business: BusinessObject? = BusinessObject(),
    val comment: String = "",
    val createdAt: String = "",
    val id: Int = 0,
    val rating: Int = 0,
    val smooth: Boolean = false,
    val updatedAt: String = "",
    val user: User = User(),
    val willBookAgain: Boolean = false
) : SeatedBaseApiResponse()
