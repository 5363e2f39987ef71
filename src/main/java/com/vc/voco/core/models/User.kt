/*
 * A user reply whose id, image and name all have defaults, so it can be built with no arguments.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class User (
    val id: Int = 0,
    val image: Image = Image(),
    val name: String = ""
): SeatedBaseApiResponse()
