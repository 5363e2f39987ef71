/*
 * Carries an uploaded image's metadata, its ready URL and timestamps; numeric fields default to
 * zero when not supplied.
 */
package com.bribenor.data.dto

data class UploadBookingReceiptResponse(
    val createdAt: String,
    val id: Int = 0,
    val imageContentType: String,
    val imageFileName: String,
    val imageFileSize: Int = 0,
    val imageHeight: Int = 0,
    val imageWidth: Int = 0,
    val order: Int = 0,
    val readyUrl: String,
    val updatedAt: String
) : SeatedBaseApiResponse()
