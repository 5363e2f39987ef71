/*
 * Delete result with a nullable message and code, defaulting to an empty string and zero.
 */
package com.bribenor.data.dto

data class ShareableListDeleteResponse (
    var message: String? = "",
    var code: Int? = 0
): SeatedBaseApiResponse()
