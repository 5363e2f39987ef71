/*
 * Response holding a user id and coordinates as strings, each defaulting to empty.
 */
package com.bribenor.data.dto

data class LocationResponse(
    var userId: String = "",
    var latitude: String = "",
    var longitude: String = "",
) : SeatedBaseApiResponse()
