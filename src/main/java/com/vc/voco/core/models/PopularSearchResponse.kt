/*
 * A plain class rather than a data class, so equality is by identity; it holds one mutable name
 * that is empty by default.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

class PopularSearchResponse(
    var name: String = ""
) : SeatedBaseApiResponse()
