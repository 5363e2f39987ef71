/*
 * Holds a mutable callback that takes no arguments; as a data class, equality compares the
 * function objects.
 */
package com.vc.voco.features.bookings.views.adapters

data class BookingSeeMoreCell(var function: () -> Unit)
