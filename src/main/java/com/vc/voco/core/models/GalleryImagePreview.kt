/*
 * Declares a class with no members, so its instances hold no state.
 */
package com.vc.voco.core.models

class GalleryImagePreview
