/*
 * Pairs metadata with a mutable list of bookings that holders can change in place.
 */
package com.bribenor.data.dto

data class ReservationsContainersDTO(val metaData: MetaData, val objects: MutableList<Booking>)
