/*
 * Bundles the images, a share-loading flag and the click, scroll and back callbacks into one
 * immutable value, plus a default that shows no images and ignores every event.
 */
package com.vc.voco.rdp.ui.widget

import com.bribenor.data.dto.Image

data class RdpImagesState(
    val images: List<Image>,
    val isShareLoading: Boolean,
    val onImageClick: (Int) -> Unit,
    val onMultipleImagesClick: () -> Unit,
    val onImageScroll: (Int) -> Unit,
    val onBackClick: () -> Unit,
    val onShareClick: () -> Unit,
    val onFavoriteClick: () -> Unit,
) {
    companion object {
        /**
         * Declared with a getter, so each read builds a new instance rather than sharing one
         * stored object.
         */
        val initialValue: RdpImagesState
            get() = RdpImagesState(
                images = emptyList(),
                isShareLoading = false,
                onImageClick = {},
                onMultipleImagesClick = {},
                onImageScroll = {},
                onBackClick = {},
                onShareClick = {},
                onFavoriteClick = {}
            )
    }
}
