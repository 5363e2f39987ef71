/*
 * Holds two status-code and message pairs, each defaulting to zero or an empty string.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

class RemoveFromFavoriteResponse(
    var statusCode: Int = 0,
    var message: String = "",
    var code: Int = 0,
    var msg: String = ""
) :
    SeatedBaseApiResponse()
