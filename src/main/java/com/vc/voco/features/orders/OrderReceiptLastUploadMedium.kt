/*
 * Keeps the last receipt upload source as a raw string for the whole process.
 * LastSelectedMedium("camera") maps a string back to CAMERA and returns null for unmatched or
 * differently cased text.
 */
package com.vc.voco.features.orders

object OrderReceiptLastUploadMedium {
    var lastSelectedMedium: String? = null

    enum class LastSelectedMedium(val rawValue : String) {
        GALLERY("gallery"),
        CAMERA("camera");

        companion object {
            operator fun invoke(rawValue : String): LastSelectedMedium? {
                for(medium in values()) {
                    if(medium.rawValue == rawValue) return medium
                }

                return null
            }
        }
    }
}
