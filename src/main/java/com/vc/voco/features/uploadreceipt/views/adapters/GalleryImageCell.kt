package com.vc.voco.features.uploadreceipt.views.adapters

import android.net.Uri

/**
 * One image of the device gallery as GalleryBottomSheet lists it: its display name (null when the
 * gallery gives none) and its content URI.
 */
data class GalleryImageCell(
    val pictureName: String?,
    val pictureUri: Uri
)
