/*
 * Confirms a walk-in visit from a bottom sheet: it requests the restaurant's walk-in time ranges
 * during setup, shows a default range, lets the user pick another, and books the chosen one. The
 * view models, binding, progress dialog and reservation callbacks come from the inherited base
 * class. Ranges arrive through timeRangeSharedFlow and are stored on reservationViewModel with a
 * selected index. The picker and createReservation both read that shared index, so a booking can
 * start only after the observer has set it. The walk-in button is disabled on tap and enabled
 * again by the confirm and error callbacks, or when no range is selected.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.Context
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.bribenor.data.dto.BookingStatus
import com.bribenor.data.dto.BookingType
import com.bribenor.data.dto.CardLinkingABVariants
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.WalkinTimeRange
import com.bribenor.data.resource.Resource
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.extensions.disable
import com.vc.voco.core.extensions.enable
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.CardLinkingABTestUtility
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.core.views.ProgressAlertDialog
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.databinding.BookingViewCardBinding
import com.vc.voco.databinding.PreWalkInConfirmationScreenVariantBBinding
import java.util.Calendar
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class PreWalkInConfirmationScreenVariantB : ReservationBookingMasterBottomSheetDialogFragment<PreWalkInConfirmationScreenVariantBBinding>() {

    companion object {
        const val TAG = "walk_in_now_bottom_sheet_fragment"
        const val IS_WALK_IN_NOW = "is_walk_in_now"
        /**
         * Every input goes into the fragment arguments so it survives fragment recreation;
         * optional values that are null are stored as null entries. Within this class, only
         * IS_WALK_IN_NOW is read back, by the observer.
         */
        fun newInstance(
            restaurant: Restaurant,
            timeSlot: RestaurantTimeSlots,
            isWalkInNow: Boolean = false,
            source: AmplitudeConstants.ReservationIntentSource? = null,
            clickLocation: UserEventConstants.CarouselClickLocationSource? = null,
            cardPosition: Int? = null,
            carouselPosition: Int? = null,
            category: String? = null,
            positionInResult: Int? = null
        ): PreWalkInConfirmationScreenVariantB {
            return PreWalkInConfirmationScreenVariantB().apply {
                arguments = Bundle().apply {
                    putSerializable("restaurant", restaurant)
                    putSerializable("time_slot", timeSlot)
                    putSerializable(IS_WALK_IN_NOW, isWalkInNow)
                    putSerializable("source", source)
                    putSerializable("click_location", clickLocation)
                    putSerializable("position", cardPosition)
                    putSerializable("carousel_position", carouselPosition)
                    putSerializable("category", category)
                    putSerializable("position_in_result", positionInResult)
                }
            }
        }
    }

    /**
     * Exposes the embedded booking card binding to the base class.
     */
    override fun getBookingDetailBinding(): BookingViewCardBinding? = binding.bookingViewCard

    override fun setUp() {
        super.setUp()
        // The request only starts here; results arrive later through timeRangeSharedFlow, which
        // setObservers collects.
        reservationViewModel.getWalkInTimeRanges()
    }

    override fun initViews(binding: PreWalkInConfirmationScreenVariantBBinding) {
        super.updateUI()
        this.scaleDownRewardPromoLayout()
        binding.bookingViewCard.layoutGuests.gone()
        binding.bookingViewCard.textViewSeatingPreference.text =
            resources.getString(R.string.walkin_no_reservation)
        binding.bookingViewCard.textViewDateTime.text = reservationViewModel.getBookingDate()
    }

    override fun setListeners() {
        super.setListeners()
        binding.imageViewWalkInInfo.setOnSafeClickListener {
            val message = getString(R.string.walk_in_info)
            SeatedMessageDialog.newInstance(it.context, R.string.info, message).show()
            commonEventUtility.logWalkInInfoScreenView(
                CommonEventConstants.WalkInInfoScreenViewEventAttributes.walkinReservation.rawValue
            )
        }

        binding.layoutWalkInRange.setOnSafeClickListener {
            // Nothing opens until the observer has stored both the ranges and a selected index; if
            // either is null, the click returns early.
            val timeRanges = reservationViewModel.timeRanges?.filterIsInstance<WalkinTimeRange>()
            val ranges = (timeRanges ?: return@setOnSafeClickListener) as ArrayList<WalkinTimeRange>
            val selectedTimeRange = reservationViewModel.selectedTimeRange ?: return@setOnSafeClickListener
            openBottomSheet(
                WalkInTimePickerBottomSheet.getInstance(ranges, selectedTimeRange) {
                    // A null index from the picker keeps the current choice. Otherwise the label
                    // and the shared index that createReservation books are updated together.
                    it?.let { index ->
                        binding.viewWalkInRange.textViewWalkInRange.text = ranges[index].timeString
                        reservationViewModel.selectedTimeRange = index
                    }
                },
                "walk_in_time_picker_bottom_sheet_fragment"
            )
        }

        binding.buttonWalkInNow.setOnSafeClickListener {
            // The button is disabled before branching, so repeated taps cannot start a second
            // request. variantA fetches cards instead of booking, while non_test and baseline book
            // at once.
            binding.buttonWalkInNow.disable()
            // handle card linking AB test
            when (CardLinkingABTestUtility.getCardsABTestVariant()) {
                CardLinkingABVariants.variantA -> cardsViewModel.getCards()
                CardLinkingABVariants.non_test, CardLinkingABVariants.baseline -> createReservation(it.context)
                else -> {}
            }
        }
    }

    override fun createReservation(context: Context) {
        // The dialog is built before the index check but shown only once an index exists. Its
        // onFinish marks the stored booking as an approved walk-in before onReservationCompleted
        // runs.
        progressDialog = ProgressAlertDialog.newInstance(
            context, "Confirming Walk-In", -1, "", -1, true,
            onFinish = {
                reservationViewModel.booking?.apply {
                    this.status = BookingStatus.upcoming_approved
                    this.reservationType = BookingType.walk_in
                    onReservationCompleted()
                }
            }
        )
        // With no selected range, no request is sent, so neither the confirm nor the error
        // callback will run; the button has to be enabled again here.
        val selectedTimeRange = reservationViewModel.selectedTimeRange ?: run {
            binding.buttonWalkInNow.enable()
            return
        }
        progressDialog?.show()
        // The index refers to timeRanges as the observer last set it, which in walk-in-now mode is
        // the filtered list.
        reservationViewModel.timeRanges?.let { ranges ->
            reservationViewModel.performWalkInReservationBooking(ranges[selectedTimeRange] as WalkinTimeRange)
        }
    }

    override fun setObservers() {
        super.setObservers()
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle stops collecting below STARTED and resumes when the sheet
                // returns to that state. collectLatest cancels the handling of an older emission
                // once a newer one arrives.
                reservationViewModel.timeRangeSharedFlow.collectLatest { resource ->
                    when (resource) {
                        is Resource.Loading -> {}
                        is Resource.Success -> if (resource.data.isNotEmpty() && (arguments?.getSerializable(IS_WALK_IN_NOW) != true ||
                                    resource.data.any { it.showRangeForWalkInNow })) {
                            // This branch is reached only when data is non-empty and, in
                            // walk-in-now mode, at least one range has showRangeForWalkInNow. Any
                            // other result falls through to the no-walk-ins error.
                            reservationViewModel.timeRanges = resource.data

                            // The flag is read again, using the typed getter on API 33 and above.
                            // javaObjectType is needed because the stored value is a boxed
                            // java.lang.Boolean, and a missing argument counts as false.
                            val isWalkInNow = arguments?.let { args ->
                                if (Build.VERSION.SDK_INT >= 33) {
                                    args.getSerializable(IS_WALK_IN_NOW, Boolean::class.javaObjectType)
                                } else {
                                    args.getSerializable(IS_WALK_IN_NOW) as? Boolean
                                }
                            } == true

                            // This branch is entered only when at least one range qualifies, so
                            // the filter leaves a non-empty list; otherwise the no-walk-ins
                            // message is shown.
                            if (isWalkInNow) {
                                reservationViewModel.timeRanges = resource.data.filter { timeRange ->
                                    timeRange.showRangeForWalkInNow
                                }
                            }

                            reservationViewModel.timeRanges?.let {
                                if (!it.isNullOrEmpty()) {
                                    val defaultSelection = getDefaultSelection(it)
                                    reservationViewModel.selectedTimeRange = defaultSelection
                                    binding.viewWalkInRange.textViewWalkInRange.text =
                                        (it[defaultSelection] as WalkinTimeRange).timeString
                                }
                            }
                        } else {
                            // The built error uses code 0 and falls back to a generic phrase when
                            // the restaurant name is null.
                            doOnError(
                                SeatedNetworkErrorModel(
                                    0,
                                    "No walk-ins available at ${reservationViewModel.getRestaurantName()
                                        ?: "this restaurant"} around the time you selected. Please try a different restaurant or time."
                                ),
                                null
                            )
                        }

                        is Resource.Failure -> doOnError(resource.throwable as SeatedNetworkErrorModel)
                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Returns the index of the first range whose end, compared by hour and minute only, is at or
     * after the picker's current time, or 0 if no range qualifies. For a picker time of 18:40 with
     * ranges ending 18:30 and 19:15, the first fails (same hour, 40 > 30) and the second passes
     * (18 < 19), giving 1. The date is ignored, and a range with no endTime never matches.
     */
    fun getDefaultSelection(ranges: List<*>): Int {
        ranges.firstOrNull { range ->
            val walkinTimeRange = range as WalkinTimeRange
            val dateEnd =
                walkinTimeRange.endTime?.let {
                    val endTimeCalendar = Calendar.getInstance()
                    val nowTimeCalendar = Calendar.getInstance()
                    endTimeCalendar.time =
                        SeatedDateTimeUtils.parseServerDate(it, isUTC = true) ?: endTimeCalendar.time
                    nowTimeCalendar.time = SeatedDateTimeUtils.getTimeFromString(PickerUtility.getTime())
                    (nowTimeCalendar[Calendar.HOUR_OF_DAY] == endTimeCalendar[Calendar.HOUR_OF_DAY] &&
                        nowTimeCalendar[Calendar.MINUTE] <= endTimeCalendar[Calendar.MINUTE]) ||
                        (nowTimeCalendar[Calendar.HOUR_OF_DAY] < endTimeCalendar[Calendar.HOUR_OF_DAY])
                } == true

            if (dateEnd) {
                // This is a non-local return out of the inline firstOrNull lambda. indexOf finds
                // the first equal element, and that is this one, because any earlier equal element
                // would already have matched.
                return ranges.indexOf(walkinTimeRange)
            }
            // Returning false keeps firstOrNull searching; its own result is discarded, so the
            // search ending with no match leads to the fallback of 0.
            false
        }
        return 0
    }

    override fun onReservationConfirmed() {
        // On success the progress dialog is finished through completeAndDismiss, while the error
        // path below only dismisses it. Both paths enable the button again.
        progressDialog?.completeAndDismiss()
        binding.buttonWalkInNow.enable()
    }

    override fun onReservationError() {
        progressDialog?.dismiss()
        binding.buttonWalkInNow.enable()
    }

    override fun getLayout(): Int =
        R.layout.pre_walk_in_confirmation_screen_variant_b
}
