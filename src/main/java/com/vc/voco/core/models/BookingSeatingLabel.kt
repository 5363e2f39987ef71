/*
 * Two seating labels a booking can carry: indoor or outdoor.
 */
package com.vc.voco.core.models

enum class BookingSeatingLabel {
    INDOOR, OUTDOOR
}
