/*
 * Serializable booking-provider record whose fields are all nullable and defaulted, so it can be
 * built with no arguments.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class PrimaryBookingProvider(
    val businessId: Long? = null,
    val name: String? = "",
    val url: String? = "",
    val order: Int? = null,
) : Serializable
