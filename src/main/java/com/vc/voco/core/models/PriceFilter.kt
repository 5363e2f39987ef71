/*
 * A price filter option with a mutable id string and name, both empty by default.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class PriceFilter(
    var id: String = "",
    var name: String = ""
) : SeatedBaseApiResponse()
