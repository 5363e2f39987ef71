/*
 * The tab a booking falls under: active, past, or none.
 */
package com.bribenor.data.dto

enum class BookingTabType {
    active, past, none
}
