/*
 * Data model for the receipt-upload header row, holding an isEmpty flag that defaults to true.
 */
package com.vc.voco.features.orders.views.adapters

data class OrderActiveUploadReceiptHeaderCell(
    val isEmpty: Boolean = true
)
