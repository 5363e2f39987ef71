/*
 * Sort option pairing a name with its lower-case form; neither is derived from the other.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class Sort(
    var name: String = "",
    var lowerCaseName: String = ""
) : SeatedBaseApiResponse()
