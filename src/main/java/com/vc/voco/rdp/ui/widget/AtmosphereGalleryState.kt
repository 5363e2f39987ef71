/*
 * Holds the gallery's images and a callback that receives the tapped image's index.
 */
package com.vc.voco.rdp.ui.widget

import com.bribenor.data.dto.Image

public data class AtmosphereGalleryState(
    val images: List<Image>,
    val onImageClick: (index: Int) -> Unit,
)
