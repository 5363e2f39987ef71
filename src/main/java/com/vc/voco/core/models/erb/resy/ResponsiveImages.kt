/*
 * Holds nested string-keyed maps of URLs, file names and an AspectRatios value.
 */
package com.vc.voco.core.models.erb.resy

import java.io.Serializable

data class ResponsiveImages(
    val urls: Map<String, Map<String, Map<String, String>>>,
    val file_names: List<String>,
    val aspect_ratios: AspectRatios
): Serializable
