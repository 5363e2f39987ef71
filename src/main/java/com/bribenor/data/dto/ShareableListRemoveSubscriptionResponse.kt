/*
 * Holds the message and code returned after a subscription removal.
 */
package com.bribenor.data.dto

data class ShareableListRemoveSubscriptionResponse(
    var message: String? = "",
    var code: Int? = 0
): SeatedBaseApiResponse()
