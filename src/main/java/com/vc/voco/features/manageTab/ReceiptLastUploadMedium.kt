/*
 * Process-wide holder of the last chosen receipt source; invoke maps a raw string to its entry, or
 * null when none matches.
 */
package com.vc.voco.features.manageTab

object ReceiptLastUploadMedium {
    var lastSelectedMedium: String? = null

    enum class LastSelectedMedium(val rawValue: String) {
        GALLERY("gallery"),
        CAMERA("camera");

        companion object {
            operator fun invoke(rawValue: String) =
                LastSelectedMedium.entries.firstOrNull { it.rawValue == rawValue }
        }
    }
}
