/*
 * A plain class, not a data class, so it has no generated equals or copy. Both string fields have
 * defaults, so it can be built with no arguments.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

class AvailabilityDate(val id: String = "", val nextSlot: String = ""): SeatedBaseApiResponse()
