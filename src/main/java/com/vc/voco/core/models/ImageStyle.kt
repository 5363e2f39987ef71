/*
 * Holds the large and medium variant strings of an image, both empty by default.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class ImageStyle(
        var large: String = "",
        var medium: String = ""): SeatedBaseApiResponse()
