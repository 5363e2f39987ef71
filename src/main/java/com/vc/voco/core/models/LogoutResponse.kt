/*
 * Response model carrying a logout status code and message.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

class LogoutResponse (
    var statusCode: Int = 0,
    var message: String = ""
):SeatedBaseApiResponse()
