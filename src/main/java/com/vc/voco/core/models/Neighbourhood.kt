/*
 * Neighbourhood model with id, name, navigation link and owning city id.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class Neighbourhood (
    val id: Int = 0,

    val name: String = "",

    val branchNavigationLink: String = "",

    val cityId: Int = 0
):SeatedBaseApiResponse()
