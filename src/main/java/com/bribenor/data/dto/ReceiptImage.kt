package com.bribenor.data.dto

/**
 * One uploaded receipt image of a reservation; readyUrl is where the image is shown from.
 */
data class ReceiptImage(
    val id: Int = 0,
    val order: Int = 0,
    val readyUrl: String = "",
    val imageFileName: String? = null,
    val createdAt: String? = null
)
