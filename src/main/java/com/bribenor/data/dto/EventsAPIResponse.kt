/*
 * Response with mutable code and msg, both null until they are set.
 */
package com.bribenor.data.dto

class EventsAPIResponse(
    var code: Int? = null,
    var msg: String? = null
) : SeatedBaseApiResponse()
