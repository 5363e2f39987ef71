/*
 * Models one business review with its rating, text, timestamps, author and flags, each with a
 * default so it can be built without arguments.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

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
