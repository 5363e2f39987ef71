/*
 * Adds Invite and Detail buttons on top of the base booking binding for confirmed upcoming
 * bookings. Both buttons call callOnClick on the whole item view, so they trigger the same click
 * handler the item view already has. Invite and its divider are shown only for bookings that are
 * not walk-ins.
 */
package com.vc.voco.features.bookings.views.adapters.viewholders

import android.view.View
import android.widget.Button
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Booking
import com.vc.voco.core.models.BookingType
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class UpcomingConfirmedBookingViewHolder(
    private val v: View, onOptionClick: (Booking) -> Unit
) : BookingViewHolder(v, onOptionClick), KoinComponent {

    /**
     * Injected lazily through Koin, so it is resolved on first use inside the invite click.
     */
    private val commonEventUtility: CommonEventUtility by inject()
    private val buttonInvite: Button = v.findViewById(R.id.buttonInvite)
    private val dividerView: View = v.findViewById(R.id.inviteAndDetailDivider)
    private val buttonDetail: Button = v.findViewById(R.id.buttonDetail)

    override fun bind(
        item: Booking, position: Int, isWalkInV2Active: Boolean,
        onOptionClicked: (optionName: String, booking: Booking) -> Unit
    ) {
        super.bind(item, position, isWalkInV2Active, onOptionClicked)
        // Visibility is set in both branches so that a recycled holder does not keep the state
        // from a previous booking.
        if (item.reservationType != BookingType.walk_in) {
            buttonInvite.visibility = View.VISIBLE
            dividerView.visibility = View.VISIBLE
            buttonInvite.setOnSafeClickListener {
                commonEventUtility.logInviteGuestClickEvent("bookings_tab")
                v.callOnClick()
            }
        } else {
            buttonInvite.visibility = View.GONE
            dividerView.visibility = View.GONE
        }

        buttonDetail.setOnSafeClickListener {
            v.callOnClick()
        }
    }
}
