/*
 * Response carrying a receipt type string and an optional Booking.
 */
package com.bribenor.data.dto

data class RecentReceipt(val receiptType:String, val reservation: Booking? = null) : SeatedBaseApiResponse()
