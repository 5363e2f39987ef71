package com.vc.voco.features.uploadreceipt.views

import androidx.exifinterface.media.ExifInterface
import java.io.FileDescriptor
import org.json.JSONObject

/**
 * Reads the EXIF data of a picked receipt image into a JSON object keyed by tag name ("DateTime",
 * "Software", "Xmp", ...); only the tags the image holds are put. Null when the image can't be read.
 */
object ExifData {

    private val TAGS = arrayOf(
        ExifInterface.TAG_DATETIME,
        ExifInterface.TAG_DATETIME_ORIGINAL,
        ExifInterface.TAG_DATETIME_DIGITIZED,
        ExifInterface.TAG_SOFTWARE,
        ExifInterface.TAG_MAKE,
        ExifInterface.TAG_MODEL,
        ExifInterface.TAG_IMAGE_WIDTH,
        ExifInterface.TAG_IMAGE_LENGTH,
        ExifInterface.TAG_ORIENTATION,
        ExifInterface.TAG_GPS_LATITUDE,
        ExifInterface.TAG_GPS_LONGITUDE,
        ExifInterface.TAG_XMP
    )

    fun getExifObject(fileDescriptor: FileDescriptor): JSONObject? {
        return try {
            val exifInterface = ExifInterface(fileDescriptor)
            val jsonObject = JSONObject()
            TAGS.forEach { tag ->
                exifInterface.getAttribute(tag)?.let { jsonObject.put(tag, it) }
            }
            jsonObject
        } catch (e: Exception) {
            null
        }
    }
}
