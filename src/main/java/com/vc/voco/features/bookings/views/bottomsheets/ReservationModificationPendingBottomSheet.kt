/*
 * Shows a bottom sheet saying that a reservation change is pending. It is filled from the
 * restaurant, time slot and party size that newInstance stores in the fragment arguments.
 * initViews reads those arguments back to bind the restaurant name, the formatted time, the reward
 * percentage, the party wording and an asset GIF, and it registers the sheet as the click
 * listener. Tapping dismiss sends the user to the dashboard with a request to open the
 * reservations tab, and so does any dismissal outside a configuration change.
 */
package com.vc.voco.features.bookings.views.bottomsheets

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import com.vc.voco.R
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.core.base.viewmodels.BaseViewModel
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.models.RestaurantTimeSlots
import com.vc.voco.core.utils.SeatedDateTimeUtils
import com.vc.voco.databinding.BottomSheetReservationModificationPendingBinding
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.search.viewmodels.ExpandedAvailabilityCalendarViewModel
import org.koin.android.ext.android.inject

class ReservationModificationPendingBottomSheet : SeatedBottomSheetDialogBindingFragment<BottomSheetReservationModificationPendingBinding>(),
    ExpandedAvailabilityCalendarViewModel.ReservationModificationClickListeners {

    companion object {
        const val TAG = "reservation_modification_pending_bottom_sheet"
        private const val RESTAURANT = "restaurant"
        private const val TIME_SLOT = "time_slot"
        private const val PARTY_SIZE = "party_size"

        /**
         * The values go into the argument Bundle, which is restored with the fragment when it is
         * recreated, so initViews must read them back with these same keys.
         */
        fun newInstance(restaurant: Restaurant, timeSlot: RestaurantTimeSlots, partySize: Int) = ReservationModificationPendingBottomSheet().apply {
            arguments = Bundle().apply {
                putSerializable(RESTAURANT, restaurant)
                putSerializable(TIME_SLOT, timeSlot)
                putSerializable(PARTY_SIZE, partySize)
            }
        }
    }

    override fun getLayout(): Int = R.layout.bottom_sheet_reservation_modification_pending
    private val baseViewModel: BaseViewModel by inject()
    val viewModel: BaseViewModel
        get() = baseViewModel

    override fun setUp() {
    }

    override fun initViews(binding: BottomSheetReservationModificationPendingBinding) {
        // Each argument is read as optional here, so a missing restaurant only leaves the name
        // unbound.
        val restaurant: Restaurant? = arguments?.get(RESTAURANT) as Restaurant?
        restaurant?.let { binding.setRestaurant(it.name) }
        val timeSlot: RestaurantTimeSlots? = arguments?.get(TIME_SLOT) as RestaurantTimeSlots?

        timeSlot?.let {
            // Party size, wording, GIF and the click listener are all bound inside this block, so
            // without a time slot none of them is set.
            binding.setBookingTime(
                SeatedDateTimeUtils.getDateAndTimeStringFromDate(
                    it.slotAsIfUtc,
                    "h:mm a",
                    "EE, MMM d",
                    " at",
                    false,
                    false,
                    false
                )
            )
            binding.setRewardPercentage("${it.rewardPercent}%")
            // This non-null cast throws if a time slot was stored without a party size, but
            // newInstance always stores both.
            val partySize: Int = arguments?.get(PARTY_SIZE) as Int
            binding.setPartySize(partySize)
            // A party of 1 reads "person", and a party of 2 or more reads "people".
            binding.setBookingPersonText(if (partySize == 1) "person" else "people")
            binding.setGifUrlStr("file:///android_asset/gifs/chairs.gif")

            binding.setClickListener(this)
        }
    }

    override fun onDismissClick() {
        val actions = HashMap<String, String>()
        actions["navigate_to_reservations_tab"] = ""
        val restaurantIntent = Intent(context, DashboardActivity::class.java)
        // NEW_TASK allows the start from a non-activity context, and CLEAR_TOP clears whatever
        // sits above an existing dashboard instead of stacking another dashboard on top.
        restaurantIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle = Bundle()
        SeatedLogger.d(actions.toString())
        // The action travels as a serialized HashMap under "actionValue", and its single key has
        // an empty value.
        bundle.putSerializable("actionValue", actions)
        restaurantIntent.putExtras(bundle)
        context?.startActivity(restaurantIntent)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Navigation is skipped while the activity is being recreated, for example on rotation, so
        // a rotation does not send the user to the dashboard. A null activity is not equal to
        // true, so in that case it still navigates.
        if (activity?.isChangingConfigurations != true) {
            onDismissClick()
        }
    }
}
