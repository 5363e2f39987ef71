/*
 * Uses the base BookingViewHolder as is, with no extra views or behaviour.
 */
package com.vc.voco.features.bookings.views.adapters.viewholders

import android.view.View
import com.vc.voco.core.models.Booking

class UpcomingUnConfirmedBookingViewHolder(private val v: View,
                                           onOptionClick: (Booking) -> Unit
) : BookingViewHolder(v, onOptionClick)
