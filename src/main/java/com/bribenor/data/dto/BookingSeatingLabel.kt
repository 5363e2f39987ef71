/*
 * The two seating areas a booking can be labelled with.
 */
package com.bribenor.data.dto

enum class BookingSeatingLabel {
    INDOOR, OUTDOOR
}
