/*
 * Holds one mutable header string; as a data class, equality compares only that text.
 */
package com.vc.voco.features.bookings.views.adapters

data class BookingHeaderCell(var headerText: String)
