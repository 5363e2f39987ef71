/*
 * Describes an uploaded booking receipt image as a SeatedBaseApiResponse.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

/**
 * The five String fields have no defaults and must always be supplied, while every numeric field
 * defaults to zero.
 */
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
): SeatedBaseApiResponse()
