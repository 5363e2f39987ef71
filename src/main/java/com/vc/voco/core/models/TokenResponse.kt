/*
 * Carries a token reply; token is mutable, nullable and defaults to an empty string rather than
 * null.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

class TokenResponse(
    var token : String? = ""
): SeatedBaseApiResponse()
