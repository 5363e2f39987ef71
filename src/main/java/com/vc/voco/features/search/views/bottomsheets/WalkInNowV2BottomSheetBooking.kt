/*
 * Shows a bottom sheet where the user picks a walk-in time range and confirms a walk-in booking.
 * newInstance packs the restaurant, time slot and tracking values into the fragment arguments.
 * setUp asks the view model for time ranges, and the collector started in setObservers builds the
 * list adapter with a default selection. The confirm button opens a progress dialog and starts the
 * booking with the selected range. The base class then calls onReservationConfirmed or
 * onReservationError, which finish or dismiss that same dialog.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.bribenor.data.dto.BookingStatus
import com.bribenor.data.dto.BookingType
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.WalkinTimeRange
import com.bribenor.data.resource.Resource
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.SeatedDateTimeUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.core.views.ProgressAlertDialog
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.features.search.views.adapters.TimeRangesRecyclerViewAdapter
import java.util.Calendar

class WalkInNowV2BottomSheetBooking : ReservationBookingMasterBottomSheetDialogFragment<ViewDataBinding>() {

    companion object {
        const val TAG = "walk_in_now_v2_bottom_sheet_fragment"
        /**
         * Must match the "is_walk_in_now" key written in newInstance, because the observer reads
         * the flag back through this constant.
         */
        const val IS_WALK_IN_NOW = "is_walk_in_now"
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
        ): WalkInNowV2BottomSheetBooking {
            // Nullable values are still stored under their keys, so a missing tracking value reads
            // back as null rather than as an absent key.
            val dialog = WalkInNowV2BottomSheetBooking()
            val args = Bundle()
            args.putSerializable("restaurant", restaurant)
            args.putSerializable("time_slot", timeSlot)
            args.putSerializable("is_walk_in_now", isWalkInNow)
            args.putSerializable("source", source)
            args.putSerializable("click_location", clickLocation)
            args.putSerializable("position", cardPosition)
            args.putSerializable("carousel_position", carouselPosition)
            args.putSerializable("category", category)
            args.putSerializable("position_in_result", positionInResult)
            dialog.arguments = args
            return dialog
        }
    }

    /**
     * Null until the time-range flow first emits a usable list, and replaced on every later
     * emission. A confirm click before then passes a null range to the booking call.
     */
    var timeRangesRecyclerViewAdapterAdapter: TimeRangesRecyclerViewAdapter? = null
    /**
     * Despite its name, this holds the RecyclerView found in initViews. The observer later sets
     * the adapter on it.
     */
    private var recyclerViewAdapter: RecyclerView? = null

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_walk_in_now_v2
    }

    override fun setUp() {
        // The base setup runs before the request, so the view model is prepared when
        // getWalkInTimeRanges is called.
        super.setUp()
        // Results are delivered asynchronously to the timeRangeSharedFlow collector started in
        // setObservers.
        reservationViewModel.getWalkInTimeRanges()
    }

    override fun initViews(binding: ViewDataBinding) {
        val view: View = binding.root
        super.setView(view)
        super.updateUI()
        view.findViewById<TextView>(R.id.booking_time_walk_in_now_v2)?.let {
            it.text = reservationViewModel.getBookingTime(true)
        }
        view.findViewById<Button>(R.id.buttonWalkInNow)?.let {
            it.text = "I'M GOING"
        }

        recyclerViewAdapter = view.findViewById(R.id.timeRangesRecyclerView)
        val snapHelper: SnapHelper =
            LinearSnapHelper() // Snaps the scrolled item to the centre of the list.
        // Attaching the snap helper makes a fling come to rest with one range centred.
        snapHelper.attachToRecyclerView(recyclerViewAdapter)
        recyclerViewAdapter?.setOnFlingListener(snapHelper);
    }

    override fun setListeners() {
        val view: View = binding.root
        view.findViewById<TextView>(R.id.textView14)?.setOnSafeClickListener {
            activity?.let {
                SeatedMessageDialog.newInstance(
                    context = it,
                    title = R.string.info,
                    message = getString(R.string.walk_in_info)
                ).show()
            }
        }

        view.findViewById<Button>(R.id.buttonWalkInNow).let {
            it.setOnSafeClickListener { button ->
                progressDialog = ProgressAlertDialog.newInstance(
                    context = button.context,
                    title = "Confirming Walk-In",
                    titleIcon = -1,
                    confirmationSting = "",
                    confirmationIcon = -1,
                    shouldStuck = true,
                    onFinish = {
                        reservationViewModel.booking?.apply {
                            // The booking is marked approved and of walk-in type before
                            // onReservationCompleted runs, so that handler sees the final state.
                            // If booking is null, the whole block is skipped.
                            status = BookingStatus.upcoming_approved
                            reservationType = BookingType.walk_in
                            onReservationCompleted()
                        }
                    }
                )
                progressDialog?.show()
                // The adapter's current selection is read at click time, so it reflects any range
                // the user picked after the list loaded.
                reservationViewModel.performWalkInReservationBooking(timeRangesRecyclerViewAdapterAdapter?.getSelectTimeRange())
            }
        }
    }

    override fun setObservers() {
        super.setObservers()
        // Every emission rebuilds the adapter from scratch, so the list always shows only the
        // latest result.
        lifecycleScope.launch { reservationViewModel.timeRangeSharedFlow.collect {
            if (it is Resource.Failure) {
                doOnError(it.throwable as SeatedNetworkErrorModel, null)
            } else if (!it.data.isNullOrEmpty() && (arguments?.getSerializable(IS_WALK_IN_NOW) != true ||
                        it.data!!.any { range -> (range as WalkinTimeRange).showRangeForWalkInNow })) {
                var data: List<*> = it.data!!
                val isWalkInNow = arguments?.getSerializable(IS_WALK_IN_NOW) as Boolean
                if (isWalkInNow)
                    // This branch is entered only when at least one range qualifies, so the
                    // filter leaves a non-empty list; otherwise the no-walk-ins message is shown.
                    data = it.data!!.filter { (it as WalkinTimeRange).showRangeForWalkInNow }

                // The default selection is computed on the filtered list, so its index matches the
                // positions the adapter shows.
                timeRangesRecyclerViewAdapterAdapter = TimeRangesRecyclerViewAdapter(
                    data,
                    getDefaultSelection(data)
                )
                recyclerViewAdapter?.adapter = timeRangesRecyclerViewAdapterAdapter
            } else {
                // Falls back to a generic phrase when the view model has no restaurant name, so
                // the message always reads as a sentence.
                val restaurantName = reservationViewModel.getRestaurantName() ?: "this restaurant"
                val errorMessage =
                    "No walk-ins available at $restaurantName around the time you selected. Please try a different restaurant or time."
                doOnError(SeatedNetworkErrorModel(0, errorMessage), null)
            }
        } }
    }

    /**
     * Returns the index of the first range whose end time is at or after the user's picked time,
     * comparing hour and minute only. If no range qualifies, it returns 0. Ranges with a null end
     * time are skipped. For example, picked 19:15 against ranges ending 19:00 and 19:30: the first
     * fails on 15 <= 0 and on 19 < 19, while the second passes on 15 <= 30, giving 1.
     */
    private fun getDefaultSelection(list: List<*>): Int {
        list.forEach {
            var index = 0
            val endTime = (it as WalkinTimeRange).endTime
            if (endTime != null) {
                val calendar = Calendar.getInstance()
                val userSelected = Calendar.getInstance()
                // End times are parsed as UTC; if parsing fails, the calendar keeps the current
                // time.
                calendar.time =
                    SeatedDateTimeUtils.parseServerDate(endTime, isUTC = true)
                        ?: calendar.time
                userSelected.time = SeatedDateTimeUtils.getTimeFromString(PickerUtility.time)
                // indexOf returns the first equal element, so equal duplicates resolve to the
                // earliest position.
                index = list.indexOf(it)
                if ((userSelected.get(Calendar.HOUR_OF_DAY) == calendar.get(Calendar.HOUR_OF_DAY) && userSelected.get(
                        Calendar.MINUTE
                    ) <= calendar.get(Calendar.MINUTE)) ||
                    (userSelected.get(Calendar.HOUR_OF_DAY) < calendar.get(Calendar.HOUR_OF_DAY))
                ) {
                    return index
                }
            }
        }
        return 0
    }

    override fun onReservationConfirmed() {
        // This completes the dialog created by the confirm click.
        progressDialog?.completeAndDismiss()
    }

    override fun onReservationError() {
        // On error the dialog is simply dismissed, so its completion path does not run.
        progressDialog?.dismiss()
    }

}
