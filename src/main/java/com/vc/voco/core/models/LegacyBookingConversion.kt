package com.vc.voco.core.models

import com.google.gson.Gson

/**
 * The same booking as the data layer's Booking, which the current sheets take (e.g.
 * UploadBookingReceiptBottomSheet): both classes have the server's JSON shape, so it is copied
 * through that JSON.
 */
fun Booking.toDataBooking(): com.bribenor.data.dto.Booking =
    Gson().fromJson(Gson().toJson(this), com.bribenor.data.dto.Booking::class.java)
