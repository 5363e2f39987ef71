/*
 * Shows a bottom sheet saying a reservation change is pending. It is filled from a restaurant, a
 * time slot and a party size that newInstance packs into the fragment arguments. initViews reads
 * those arguments back into the data binding and registers the sheet as the binding's click
 * listener. Closing the sheet, either through onDismissClick or through any dismissal that is not
 * a configuration change, starts DashboardActivity with a map asking it to show the reservations
 * tab.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.logger.SeatedLogger
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.databinding.BottomSheetReservationModificationPendingBinding
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.search.viewmodels.ExpandedAvailabilityCalendarViewModel
import java.io.Serializable
import java.util.HashMap

class ReservationModificationPendingBottomSheet :
    SeatedBottomSheetDialogBindingFragment<BottomSheetReservationModificationPendingBinding>(),
    ExpandedAvailabilityCalendarViewModel.ReservationModificationClickListeners {

    companion object {
        const val TAG = "reservation_modification_pending_bottom_sheet"
        private const val RESTAURANT = "restaurant"
        private const val TIME_SLOT = "time_slot"
        private const val PARTY_SIZE = "party_size"

        fun newInstance(
            restaurant: Restaurant?,
            timeSlot: RestaurantTimeSlots?,
            partySize: Int
        ): ReservationModificationPendingBottomSheet {
            // Arguments go in a Bundle so they survive fragment recreation. Restaurant and time
            // slot may be null, and the party size is stored as a boxed Int.
            return ReservationModificationPendingBottomSheet().apply {
                arguments = Bundle().apply {
                    putSerializable(RESTAURANT, restaurant)
                    putSerializable(TIME_SLOT, timeSlot)
                    putSerializable(PARTY_SIZE, partySize)
                }
            }
        }
    }

    override fun getLayout() = R.layout.bottom_sheet_reservation_modification_pending

    override fun setUp() {}

    override fun initViews(binding: BottomSheetReservationModificationPendingBinding) {
        arguments?.let { bundle ->
            (bundle[RESTAURANT] as Restaurant?)?.let {
                binding.restaurant = it.name
            }

            (bundle[TIME_SLOT] as RestaurantTimeSlots?)?.let {
                // Time is formatted with "h:mm a" and the date with "EE, MMM d", and the two are
                // joined by " at".
                val dateTimeStr = SeatedDateTimeUtils.getDateAndTimeStringFromDate(
                    it.slotAsIfUtc,
                    "h:mm a",
                    "EE, MMM d",
                    " at",
                    false,
                    false,
                    false
                )

                binding.bookingTime = dateTimeStr
                binding.rewardPercentage = "${it.rewardPercent}%"

                val partySize = bundle[PARTY_SIZE] as Int
                binding.partySize = partySize
                // Exactly 1 gives "person"; any other count, including 0, gives "people".
                binding.bookingPersonText = if ((bundle[PARTY_SIZE] as Int) == 1) {
                    "person"
                } else {
                    "people"
                }
                binding.gifUrlStr = "file:///android_asset/gifs/chairs.gif"

                binding.clickListener = this
            }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Skips navigation when the sheet is dismissed only because of rotation or another
        // configuration change, since it will be recreated.
        if (activity?.isChangingConfigurations != true) {
            onDismissClick()
        }
    }

    override fun onDismissClick() {
        val actionValue = HashMap<String, String>().apply {
            put("navigate_to_reservations_tab", "")
        }
        val target = Intent(context, DashboardActivity::class.java)
        // NEW_TASK lets a non-activity context start the dashboard. CLEAR_TOP removes activities
        // above an existing dashboard in the task.
        target.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bndlAnimation = Bundle()
        SeatedLogger.d(actionValue.toString())
        // The map is stored under the "actionValue" extra. Only its key carries meaning here,
        // because its value is empty.
        bndlAnimation.putSerializable(
            "actionValue",
            actionValue as Serializable
        )
        target.putExtras(bndlAnimation)
        // Nothing is started when the fragment is detached and context is null.
        context?.startActivity(target)
    }

}
