/*
 * Carries the token read from the JSON field "jwt"; it stays null when the field is absent.
 */
package com.vc.voco.core.models

import com.google.gson.annotations.SerializedName
import com.vc.voco.core.services.SeatedBaseApiResponse

data class DranebexTokenData (
        @SerializedName("jwt")
        var token: String? = null) : SeatedBaseApiResponse()
