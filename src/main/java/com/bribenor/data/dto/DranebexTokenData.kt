/*
 * Response carrying a token read from the JSON field "jwt", extending SeatedBaseApiResponse.
 */
package com.bribenor.data.dto

import com.google.gson.annotations.SerializedName

data class DranebexTokenData(
    @SerializedName("jwt")
    var token: String? = null
) : SeatedBaseApiResponse()
