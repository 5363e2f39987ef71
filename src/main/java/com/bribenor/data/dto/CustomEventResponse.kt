/*
 * Event response whose status code and message are both required and non-null.
 */
package com.bribenor.data.dto

data class CustomEventResponse(
    val statusCode : Long,
    val message : String
) : SeatedBaseApiResponse()
