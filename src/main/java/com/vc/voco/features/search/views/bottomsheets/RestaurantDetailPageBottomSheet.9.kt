package com.vc.voco.features.search.views.bottomsheets

import android.graphics.Typeface
import android.view.View.GONE
import android.view.View.VISIBLE
import android.os.Bundle
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.models.RestaurantTimeSlots
import com.vc.voco.core.utils.PickerUtilityValues
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.brazeUtility.BrazeUtility
import com.vc.voco.core.utils.compoundUtility.CompoundUtility
import com.vc.voco.core.utils.firebaseUtility.FirebaseUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility
import com.vc.voco.features.search.listeners.SeatedPartyDateTimePickerListener
import com.vc.voco.features.search.models.RestaurantTimeSlot
import com.vc.voco.features.search.models.RestaurantTimeSlotType
import com.vc.voco.features.search.models.TimeSlotType
import com.vc.voco.features.search.viewmodels.RestaurantDetailPageViewModel
import com.vc.voco.features.search.views.SeatedDDTPickerView
import com.vc.voco.features.search.views.adapters.TimeSlotRecyclerViewAdapter
import kotlin.collections.arrayListOf
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class RestaurantDetailPageBottomSheet :
    SeatedBottomSheetDialogFragment(),
    SeatedPartyDateTimePickerListener,
    StartAnOrderOptionsBottomSheet.Listener,
    PhoneNumbersBottomSheet.Listener,
    LocationBottomSheet.Listener,
    ReservationBookingMasterBottomSheetDialogFragment.OnReservationComplete {

    private val viewModel: RestaurantDetailPageViewModel by viewModel()
    private val amplitudeUtility: AmplitudeUtility by inject()
    private val firebaseUtility: FirebaseUtility by inject()
    private val userEventsUtility: UserEventsUtility by inject()
    private val brazeUtility: BrazeUtility by inject()
    private val compoundUtility: CompoundUtility by inject()

    private lateinit var timeSlotsRecyclerView: RecyclerView
    private lateinit var walkInSlot: Button
    private lateinit var walkInSlotPercentageBadge: TextView
    private lateinit var walkInNowSlot: Button
    private lateinit var walkInNowSlotPercentageBadge: TextView
    private lateinit var dineInNoAvailabilityMessage: Button
    private lateinit var dineInNoAvailability: Button
    private lateinit var dineInNotAvailable: TextView
    private lateinit var dineInNotAvailableWindow: TextView
    private lateinit var availableSameDayOnlyButton: ConstraintLayout
    private lateinit var dineInRewardValue: TextView

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_restaurant_detail
    }

    private fun populateTimeSlots() {
        val restaurant = viewModel.getRestaurant()
        if (restaurant == null || viewModel.slotData == null) {
            return
        }
        viewModel.rdpOpeningSource?.let {
            restaurant.primaryErbProvider?.let { primaryErbProvider ->
                amplitudeUtility.sendRDPViewEvent(
                    restaurant.name,
                    restaurant.id, restaurant.city.name,
                    it,
                    SeatedDDTPickerView.currentDDTSelectionSnake,
                    isERBSlotsEnabled = restaurant.isERBSlotsEnabled,
                    primaryErbProvider = primaryErbProvider
                )
            }
        }
        testVariant()
    }

    private fun testVariant() {
        // reset before all else
        walkInNowSlot.visibility = GONE
        walkInSlot.visibility = GONE
        walkInNowSlotPercentageBadge.visibility = GONE
        walkInSlotPercentageBadge.visibility = GONE

        // Nothing is changed past the reset when the restaurant or slot data is missing.
        viewModel.getRestaurant()?.let { restaurant ->
            viewModel.slotData?.let { erbSlots ->
                // Remove future walk-ins
                if (erbSlots.isFutureWalkInRemoved &&
                    PickerUtilityValues.date != "Today"
                ) {
                    // Only the literal "Today" counts as same-day; any other picker date with
                    // future walk-ins removed shows the same-day-only notice instead of slots.
                    availableSameDayOnlyButton.visibility = VISIBLE
                    // now go turn off everything else.
                    timeSlotsRecyclerView.visibility = GONE
                    dineInNoAvailability.visibility = GONE
                    dineInNoAvailabilityMessage.visibility = GONE
                    dineInNotAvailable.visibility = GONE
                    dineInNotAvailableWindow.visibility = GONE
                } else { // Normal treatment
                    erbSlots.unavailabilityMessage?.let {
                        // Both walk-in buttons stay hidden from the reset at the top when an
                        // unavailability message is present.
                        doOnDineInUnavailable(
                            it,
                            viewModel.slotData!!.unavailabilityWindowMessage.toString()
                        )
                    } ?: run {
                        // implied erbSlots.unavailabilityMessage == null
                        dineInRewardValue.text = getRewardUpTo(restaurant.maxReward)
                        // Clear any unavailability or same-day views left by an earlier pass
                        // before showing slots.
                        dineInNoAvailability.visibility = GONE
                        dineInNoAvailabilityMessage.visibility = GONE
                        dineInNotAvailable.visibility = GONE
                        dineInNotAvailableWindow.visibility = GONE
                        availableSameDayOnlyButton.visibility = GONE

                        // A walk-in-now slot takes precedence; the later walk-in button is
                        // considered only when it is absent.
                        erbSlots.walkInNowSlot?.let { nowSlot ->
                            walkInNowSlot.visibility = VISIBLE
                            walkInNowSlot.setOnClickListener {
                                // The slot type's fields are filled inside the click listener, so
                                // they take this slot's values at click time rather than when the
                                // button is bound.
                                onTimeSlotClicked(
                                    RestaurantTimeSlotType.NowSlot.apply {
                                        this.isWalkInSlot = true
                                        this.timeSlotTime = nowSlot.slotDateTime.toString()
                                        this.etaDateTime = nowSlot.etaDateTime
                                        this.duration = nowSlot.duration
                                        this.tipAmount = nowSlot.tipAmount
                                    },
                                    restaurant,
                                    RestaurantTimeSlots(
                                        nowSlot.id,
                                        nowSlot.slotDateTime,
                                        null,
                                        null,
                                        null
                                    )
                                )
                            }
                            walkInNowSlotPercentageBadge.visibility = VISIBLE
                            // Badge shows the slot's reward as a percent, e.g. 10 becomes "10%".
                            walkInNowSlotPercentageBadge.text = "${nowSlot.rewardPercent}%"
                        } ?: run {
                            // no walk in now slot
                            erbSlots.walkInSlot?.let { laterSlot ->
                                walkInSlot.visibility = VISIBLE
                                walkInSlot.setOnClickListener {
                                    onTimeSlotClicked(
                                        RestaurantTimeSlotType.NowSlot.apply {
                                            this.isWalkInSlot = true
                                            this.timeSlotTime = laterSlot.slotDateTime.toString()
                                            this.etaDateTime = laterSlot.etaDateTime
                                            this.duration = laterSlot.duration
                                            this.tipAmount = laterSlot.tipAmount
                                        },
                                        restaurant,
                                        RestaurantTimeSlots(
                                            laterSlot.id,
                                            laterSlot.slotDateTime,
                                            null,
                                            null,
                                            null
                                        )
                                    )
                                }
                                walkInSlotPercentageBadge.visibility = VISIBLE
                                walkInSlotPercentageBadge.text = "${laterSlot.rewardPercent}%"
                            }
                        }

                        // The list is made visible only when reservation slots exist; otherwise
                        // its visibility is left as it was.
                        viewModel.slotData?.reservationSlots?.let { timeSlots ->
                            timeSlotsRecyclerView.visibility = VISIBLE
                            val slotList = ArrayList<RestaurantTimeSlot>()
                            timeSlots.forEach {
                                // Each reservation slot is wrapped as a custom-time entry tied to
                                // this restaurant.
                                slotList.add(
                                    RestaurantTimeSlot(
                                        it,
                                        restaurant,
                                        TimeSlotType.CustomTime
                                    )
                                )
                            }
                            // The adapter's restaurant argument shadows the outer one and is the
                            // value forwarded on click.
                            timeSlotsRecyclerView.adapter =
                                TimeSlotRecyclerViewAdapter(slotList) { type, restaurant, timeSlot ->
                                    onTimeSlotClicked(type, restaurant, timeSlot)
                                }
                            SeatedUtils.scrollTimeSlotsRecyclerViewToSpecificPosition(
                                restaurant, slotList, timeSlotsRecyclerView, true
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Builds e.g. "Up to 15%" from three pieces; the three lists are parallel, so entry i of each
     * applies to the same piece: "Up to " normal at 0.9, the number bold at 1.2, "%" bold at 1.
     */
    private fun getRewardUpTo(rewardPercent: Int): CharSequence {
        return SeatedUtils.makeSpannableText(
            arrayListOf(
                "Up to ",
                "$rewardPercent",
                "%",
            ), arrayListOf(
                Typeface.NORMAL,
                Typeface.BOLD,
                Typeface.BOLD,
            ), arrayListOf(
                .9f,
                1.2f,
                1f
            )
        )
    }

    companion object {

        /**
         * Values are stored under fixed string keys; anything reading these arguments must use the
         * same keys. Null sources are stored as null.
         */
        fun newInstance(
            restaurant: Restaurant,
            fetchTimeSlots: Boolean = true,
            orderIntentSource: AmplitudeConstants.OrderIntentSource? = null,
            rdpSourceOpening: AmplitudeConstants.ExpandedAvailabilitySource? = null
        ): RestaurantDetailPageBottomSheet {
            val fragment = RestaurantDetailPageBottomSheet()
            val args = Bundle()
            args.putSerializable("restaurant", restaurant)
            // The Boolean is stored through putSerializable, so it must be read back as a
            // serializable, not with getBoolean.
            args.putSerializable("fetchTimeSlots", fetchTimeSlots)
            args.putSerializable("order_intent_source", orderIntentSource)
            args.putSerializable("rdp_opening_source", rdpSourceOpening)
            fragment.arguments = args
            return fragment
        }
    }
}
