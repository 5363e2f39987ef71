/*
 * Holds an image's URL and pixel size with its style variants; width and height default to zero.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class Image(
        var width: Int = 0,
        var url: String = "",
        var height: Int = 0,
        var style: ImageStyle = ImageStyle()): SeatedBaseApiResponse() {
}
