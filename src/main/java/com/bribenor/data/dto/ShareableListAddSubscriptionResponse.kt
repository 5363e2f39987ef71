/*
 * Response to adding a shareable list subscription, with a mutable message and a numeric code.
 */
package com.bribenor.data.dto

data class ShareableListAddSubscriptionResponse(
    var msg: String,
    var code: Int
): SeatedBaseApiResponse()
