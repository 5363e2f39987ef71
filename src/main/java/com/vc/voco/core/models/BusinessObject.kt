/*
 * Holds a business's id, name and coordinates, all mutable, defaulting to zero or empty.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class BusinessObject(
    var id: Int = 0,
    var name: String= "",
    var longitude:Double = 0.0,
    var latitude:Double = 0.0
):SeatedBaseApiResponse()
