/*
 * Holds one mutable count; as a data class, equality compares only that count.
 */
package com.vc.voco.features.bookings.views.adapters

data class BookingActiveUpcomingHeaderCell(var count: Int)
