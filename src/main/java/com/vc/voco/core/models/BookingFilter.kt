/*
 * Holds a mutable full name and filter name, both empty by default.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class BookingFilter(
    var fullName: String = "",
    var filterName: String = ""
) : SeatedBaseApiResponse()
