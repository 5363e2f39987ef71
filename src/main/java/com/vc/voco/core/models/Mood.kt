/*
 * Mood filter model with a name and optional image URL.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class Mood (
    val filterName: String = "",
    val imageUrl: String? = "",
):SeatedBaseApiResponse()
