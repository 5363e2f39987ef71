/*
 * The four ways a booking can originate, including walk-ins.
 */
package com.bribenor.data.dto

enum class BookingType {
    reservation, seated_api_partner, request, walk_in
}
