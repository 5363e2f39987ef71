/*
 * Reward-pending rows need nothing beyond BookingViewHolder's binding, so no members are added.
 */
package com.vc.voco.features.bookings.views.adapters.viewholders

import android.view.View

import com.vc.voco.core.models.Booking

class RewardPendingBookingViewHolder(
    private val v: View,
    onOptionClick: (Booking) -> Unit
) : BookingViewHolder(v, onOptionClick)
