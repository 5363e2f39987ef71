/*
 * Three lowercase booking kinds: reservation, request and walk-in.
 */
package com.vc.voco.core.models

enum class BookingType {
    reservation,
    request,
    walk_in
}
