/*
 * Shows the party size, date and time picker and the bookable time slots for a single restaurant.
 * initialize stores the caller's state, loads the restaurant into the injected view model and
 * PickerUtility, applies any date and time passed in, then requests slots. Results come back
 * through the observers set in setObservers, which redraw the slot area through populateTimeSlots,
 * hand bookings to BookingResultObserver and promos to PromoResultObserver. Tapping a walk-in slot
 * opens a walk-in sheet at once, while a regular slot first asks the view model for the
 * reservation type. The fork progress bar is shown before each request and hidden when results are
 * drawn.
 */
package com.vc.voco.rdp.legacy

import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BusinessERBType
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.SeatingPreference
import com.bribenor.data.dto.SeatingPreferenceVariantType
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBaseActivity
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.legacy.isERBSlotsEnabled
import com.vc.voco.core.models.legacy.toDataRestaurant
import com.vc.voco.core.models.legacy.toLegacyRestaurant
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.PickerUtilityValues
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.SingleRunnerCodeBlock
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.compoundUtility.CompoundConstants
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.features.promos.PersistPromosDetailsBottomSheet
import com.vc.voco.features.search.listeners.SeatedPartyDateTimePickerListener
import com.vc.voco.features.search.models.RestaurantTimeSlot
import com.vc.voco.features.search.models.RestaurantTimeSlotType
import com.vc.voco.features.search.models.TimeSlotType
import com.vc.voco.features.search.viewmodels.RestaurantDetailPageViewModel
import com.vc.voco.features.search.views.SeatedPartyDateTimePickerView
import com.vc.voco.features.search.views.adapters.TimeSlotRecyclerViewAdapter
import com.vc.voco.features.search.views.bottomsheets.ExpandedAvailabilityCalendarBottomSheet
import com.vc.voco.features.search.views.bottomsheets.PrePendingReservationScreenVariantB
import com.vc.voco.features.search.views.bottomsheets.PreReservationConfirmationScreenVariantB
import com.vc.voco.features.search.views.bottomsheets.PreWalkInConfirmationScreenVariantB
import com.vc.voco.features.search.views.bottomsheets.ReservationBookingMasterBottomSheetDialogFragment
import com.vc.voco.features.search.views.bottomsheets.RestaurantDetailPageWalkInUnavailabilityBottomSheet

import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest

import org.koin.android.ext.android.inject

/**
 * Implements the picker callbacks so any party, date or time change refetches slots, and forwards
 * reservation completion from booking sheets to the state given in initialize.
 */
class PickerAndSlotsFragment : Fragment(), SeatedPartyDateTimePickerListener, ReservationBookingMasterBottomSheetDialogFragment.OnReservationComplete {

    internal val viewModel: RestaurantDetailPageViewModel by inject()
    private var forkProgressBar: ImageView? = null
    private lateinit var dineInTabLayout: ConstraintLayout
    private var howRewardsWork: TextView? = null
    var constraintLayoutPersistPromo: ConstraintLayout? = null
    private var textViewPromoValue: TextView? = null
    private var textViewPersistPromoText: TextView? = null
    private var howRewardsWorkTopGap: View? = null
    private lateinit var walkInNowSlot: Button
    private lateinit var walkInNowSlotPercentageBadge: TextView
    private lateinit var walkInSlot: Button
    private lateinit var walkInSlotPercentageBadge: TextView
    private lateinit var timeSlotsRecyclerView: RecyclerView
    private lateinit var dineInNoAvailability: Button
    private lateinit var dineInNoAvailabilityMessage: Button
    private lateinit var availableSameDayOnlyButton: ConstraintLayout
    private lateinit var dineInNotAvailable: TextView
    private lateinit var dineInNotAvailableWindow: TextView
    private var notAvailableContainer: LinearLayout? = null
    private lateinit var dateTimePickerView: SeatedPartyDateTimePickerView
    internal val commonEventUtility: CommonEventUtility by inject()
    private val singleRunnerCodeBlock = SingleRunnerCodeBlock()

    /**
     * Set only by initialize; onReservationCompleted reads it, so a completion before initialize
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var pickerAndSlotsState: PickerAndSlotsState

    /**
     * Order matters: the restaurant is set on the view model before PickerUtility.saveData reads
     * it back, and any date and time from paramArgs are saved before getTimeSlotsData so the first
     * request uses them. The view must already exist, since dateTimePickerView is a lateinit
     * assigned in initViews.
     */
    fun initialize(state: PickerAndSlotsState) {
        singleRunnerCodeBlock.run {
            pickerAndSlotsState = state
            viewModel.setRestaurantData(state.restaurant.toLegacyRestaurant())
            viewModel.rdpSource = state.rdpSourceName
            viewModel.shareableListItem = state.shareableListItem
            PickerUtility.setPickerUtilityActiveSource(PickerUtility.PickerUtilityActiveSource.rdp)
            PickerUtility.saveData(viewModel.restaurant)
            state.paramArgs?.let {
                setPickerCustomDateTime(it)
                dateTimePickerView.updateView()
            }
            showProgressBar()
            // The fragment is passed along and the slot result comes back through
            // timeSlotsObservable, not as a return value.
            viewModel.getTimeSlotsData(this@PickerAndSlotsFragment)
            populateData()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the Fragment attaches the returned view to its container
        // itself.
        return inflater.inflate(R.layout.fragment_picker_and_slots, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned before initViews because initViews ends in populateData, which calls
        // hideProgressBar.
        forkProgressBar = view.findViewById(R.id.progressBar)
        initViews(view)
        setListeners()
        // Observers are set last since their handlers touch the view fields bound above.
        setObservers()
    }

    fun initViews(view: View) {
        // Views
        dineInTabLayout = view.findViewById(R.id.dineInTabLayout)
        howRewardsWork = view.findViewById(R.id.howRewardsWork)
        constraintLayoutPersistPromo = view.findViewById(R.id.constraintLayoutPersistPromo)
        textViewPromoValue = view.findViewById(R.id.textViewPromoValue)
        textViewPersistPromoText = view.findViewById(R.id.textViewPersistPromoText)
        howRewardsWorkTopGap = view.findViewById(R.id.howRewardsWorkTopGap)
        walkInNowSlot = view.findViewById(R.id.walkInNowSlot)
        walkInNowSlotPercentageBadge = view.findViewById(R.id.walkInNowSlotPercentageBadge)
        walkInSlot = view.findViewById(R.id.walkInSlot)
        walkInSlotPercentageBadge = view.findViewById(R.id.walkInSlotPercentageBadge)
        timeSlotsRecyclerView = view.findViewById(R.id.timeSlotsRecyclerView)
        dineInNoAvailability = view.findViewById(R.id.noAvailability)
        dineInNoAvailabilityMessage = view.findViewById(R.id.noAvailabilityMessage)
        availableSameDayOnlyButton = view.findViewById(R.id.availableSameDayOnlyButton)
        dineInNotAvailable = view.findViewById(R.id.notAvailable)
        dineInNotAvailableWindow = view.findViewById(R.id.notAvailableWindow)
        notAvailableContainer = view.findViewById(R.id.notAvailableContainer)
        // dateTimePickerView is bound only while attached to an activity; without one it stays
        // uninitialized and later picker calls throw.
        activity?.let {
            dateTimePickerView = view.findViewById(R.id.pickerRow)
            dateTimePickerView.initView(this, it.supportFragmentManager)
            // Caps the party size picker at the restaurant's maximum when a restaurant is already
            // loaded.
            viewModel.restaurant?.let { restaurant -> dateTimePickerView.setMaxPartySize(restaurant.maxPartySize) }
        }
        // Does nothing until initialize has set a restaurant, so calling it during view creation
        // is harmless.
        populateData()
    }

    /**
     * Needs both the date and the time key; with either missing nothing is saved. The two values
     * are first parsed together as "MM-dd-yy HH:mm", then separately, so the date is saved as
     * "yyyy-MM-dd" and the time as "HH:mm"; a time "19:30" is saved as "19:30".
     */
    private fun setPickerCustomDateTime(paramArgs: HashMap<String, String>?) {
        if (paramArgs != null
                && paramArgs.containsKey(SeatedPartyDateTimePickerView.DeepLinkKeys.setTimePicker.rawValue)
                && paramArgs.containsKey(SeatedPartyDateTimePickerView.DeepLinkKeys.setDatePicker.rawValue)) {
            val date = paramArgs[SeatedPartyDateTimePickerView.DeepLinkKeys.setDatePicker.rawValue]
            val time = paramArgs[SeatedPartyDateTimePickerView.DeepLinkKeys.setTimePicker.rawValue]
            val DDT: Date
            val formattedDate: String
            val formattedTime: String
            try {
                DDT =
                    SeatedDateTimeUtils.getDateFromString(date + " " + time, "MM-dd-yy HH:mm")
            } catch (e: Exception) {
                // A value that fails to parse is dropped silently and the picker keeps its
                // previous date and time.
                return
            }
            // A date before today is ignored as a whole, so neither date nor time is saved.
            if (SeatedDateTimeUtils.checkDateIfOlderThanToday(DDT)) return

            try {
                // The non-null assertions hold because both keys were checked above and the map's
                // values are non-null Strings.
                formattedDate = SeatedDateTimeUtils.convertDateToString(SeatedDateTimeUtils.getDateFromString(date!!,
                    "MM-dd-yy"), "yyyy-MM-dd")
                formattedTime = SeatedDateTimeUtils.convertDateToString(SeatedDateTimeUtils.getDateFromString(time!!,
                    "HH:mm"), "HH:mm")
            } catch (e: Exception) {
                return
            }
            // Both values go into the shared PickerUtility store, which the picker view reads on
            // its next updateView.
            PickerUtility.saveDate(formattedDate)
            PickerUtility.saveTime(formattedTime)
        }
    }

    /**
     * The extra gap above the rewards link appears only when the slot data carries an
     * unavailability message. The promo request's result arrives later through
     * persistentPromoObservable.
     */
    private fun adjustSecondaryViewsUIForDineIN() {
        howRewardsWork?.visibility = View.VISIBLE
        if (viewModel.slotData?.unavailabilityMessage != null) {
            howRewardsWorkTopGap?.visibility = View.VISIBLE
        }
        viewModel.getPersistentPromoForDineIn()
    }

    /**
     * Guards on the restaurant so this runs only after initialize has loaded one.
     */
    private fun populateData() {
        if (viewModel.restaurant != null) {
            populateTimeSlots()
            viewModel.restaurant?.let { adjustSecondaryViewsUIForDineIN() }
        }
    }

    /**
     * Swaps the slot area for the unavailability texts and hides every slot view, including both
     * walk-in buttons and their badges.
     */
    private fun doOnDineInUnavailable(message: String, windowMessage: String, isWalkInOnly: Boolean) {
        dineInNotAvailable.text = message
        dineInNotAvailableWindow.text = windowMessage
        dineInNotAvailable.visibility = View.VISIBLE
        dineInNotAvailableWindow.visibility = View.VISIBLE
        dineInNoAvailabilityMessage.visibility = View.VISIBLE
        // Shows top gap for How Rewards Work
        howRewardsWorkTopGap?.visibility = View.VISIBLE
        // For walk-in-only restaurants the container gets a tinted background and margins of 16,
        // 15, 16 and 0 pixels, and the link to the full availability calendar is hidden.
        if (isWalkInOnly) {
            notAvailableContainer?.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.darkest_purple_10_opacity))
            val params = notAvailableContainer?.layoutParams as ViewGroup.MarginLayoutParams
            params.setMargins(16, 15, 16, 0)
            notAvailableContainer?.layoutParams = params
            dineInNoAvailabilityMessage.visibility = View.GONE
        }
        timeSlotsRecyclerView.visibility = View.GONE
        walkInNowSlot.visibility = View.GONE
        walkInNowSlotPercentageBadge.visibility = View.GONE
        walkInSlot.visibility = View.GONE
        walkInSlotPercentageBadge.visibility = View.GONE
    }

    fun setListeners() {

        // The rewards sheet opens only while the dine-in tab layout is visible.
        howRewardsWork?.setOnSafeClickListener {
            if (dineInTabLayout.visibility == View.VISIBLE) {
                (activity as SeatedBaseActivity).openRewardEducationBottomSheet(CommonEventConstants.RewardsEducationSource.rdp)
            }
        }
        constraintLayoutPersistPromo?.setOnSafeClickListener {
            // Shows the promo last stored on the view model by the promo request.
            openBottomSheet(PersistPromosDetailsBottomSheet.getInstance(viewModel.persistentPromo), "bonus_reward_bottom_sheet")
        }
        // Opens the calendar only when a restaurant is loaded; the analytics event is sent only
        // when the view model also has an RDP source name.
        dineInNoAvailabilityMessage.setOnSafeClickListener {
            viewModel.restaurant?.let {
                openBottomSheet(ExpandedAvailabilityCalendarBottomSheet.newInstance(it, viewModel.shareableListItem), "expanded_availability_calendar_bottom_sheet")
                viewModel.rdpSource?.let { rdpSource ->
                    commonEventUtility.sendViewAllAvailabilityEvent(rdpSource, it.toDataRestaurant())
                }
            }
        }
        // Opens the walk-in explanation sheet and logs its view with the RDP attribute.
        availableSameDayOnlyButton.setOnSafeClickListener {
            openBottomSheet(RestaurantDetailPageWalkInUnavailabilityBottomSheet.newInstance(), "restaurant_detail_page_walk_in_unavailability_bottom_sheet")
            commonEventUtility.logWalkInInfoScreenView(CompoundConstants.WalkInInfoScreenViewEventAttributes.rdp.rawValue)
        }
    }


    /**
     * Unlike date and time changes, a party size change refetches without refreshing the picker
     * view. All three callbacks are ignored until a restaurant is loaded.
     */
    override fun onPartSizeChanged() {
        if (viewModel.restaurant != null) {
            showProgressBar()
            viewModel.getTimeSlotsData(this)
        }
    }

    /**
     * Refreshes the picker so it shows the new date, then refetches slots for it.
     */
    override fun onDateChanged() {
        if (viewModel.restaurant != null) {
            dateTimePickerView.updateView()
            showProgressBar()
            viewModel.getTimeSlotsData(this)
        }
    }

    /**
     * Same sequence as a date change, run for the new time.
     */
    override fun onTimeChanged() {
        if (viewModel.restaurant != null) {
            dateTimePickerView.updateView()
            showProgressBar()
            viewModel.getTimeSlotsData(this)
        }
    }

    /**
     * The flow collectors are tied to the view lifecycle and stop when the view is destroyed. They
     * collect on IO and switch to Main before touching views, and collectLatest cancels the
     * handling of an older value once a newer one arrives.
     */
    fun setObservers() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.reservationTypeSharedFlow.collectLatest { booking ->
                withContext(Dispatchers.Main) {
                    hideProgressBar()
                    // The progress bar shown by a TimeSlot tap is hidden here before the booking
                    // result is handled.
                    BookingResultObserver(this@PickerAndSlotsFragment).onResult(booking)
                }
            }
        }

        // LiveData.observe must be called on the main thread; the observer itself follows
        // viewLifecycleOwner, so it stops with the view.
        lifecycleScope.launch(Dispatchers.Main) {
            viewModel.timeSlotsObservable.observe(viewLifecycleOwner) {
                onSlotsSuccessfullyFetchedFromERB()
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            viewModel.persistentPromoObservable.collectLatest { action ->
                withContext(Dispatchers.Main) {
                    PromoResultObserver(this@PickerAndSlotsFragment)(action)
                }
            }
        }
    }

    /**
     * For an amount of 5 the value field reads via the dollar_sign_with_value string and the text
     * becomes "You’ll get an additional $5 with the next reward you earn.", with only " additional
     * $5 " in bold.
     */
    internal fun persistentPromoValue(amount: Int?) {
        textViewPromoValue?.text = resources.getString(R.string.dollar_sign_with_value, amount)
        textViewPersistPromoText?.let {
            val builder = SpannableStringBuilder()
            builder.append("You’ll get an")
            val start = builder.length
            builder.append(" additional $$amount ")
            builder.setSpan(StyleSpan(Typeface.BOLD), start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            builder.append("with the next reward you earn.")
            it.text = SpannedString(builder)
        }
    }

    /**
     * When there is no restaurant or ERB slots are enabled, drawing waits for
     * onSlotDataResponseFromERB to emit; otherwise the slots already held are drawn at once.
     */
    internal fun onSlotsSuccessfullyFetchedFromERB() {
        if (viewModel.restaurant == null || viewModel.restaurant!!.isERBSlotsEnabled()) {
            lifecycleScope.launch(Dispatchers.Main) {
                viewModel.onSlotDataResponseFromERB.collectLatest(lifecycleScope) {
                    populateTimeSlots()
                }
            }
        } else {
            populateTimeSlots()
        }
    }

    /**
     * Requires both a loaded restaurant and a selected slot, else nothing opens. The unused
     * reservation intent fields are passed as null, and this method's own reference is passed to
     * the sheet as its last argument.
     */
    internal fun openConfirmReservationBottomSheet(customPartyDateTime: String?, actionText: SeatingPreference?,
        isAllowableToSendFavoriteSeatingOption: Boolean) {

        viewModel.restaurant?.let {
            viewModel.selectedTimeSlot?.let { slot ->
                val bottomSheetFragment =
                    PreReservationConfirmationScreenVariantB.newInstance(it.toDataRestaurant(), slot,
                        AmplitudeConstants.ReservationIntentSource.rdp, null, null, null, null, null, customPartyDateTime,
                        actionText, isAllowableToSendFavoriteSeatingOption, ::openConfirmReservationBottomSheet)
                openBottomSheet(bottomSheetFragment, "reservation_bottom_sheet_fragment")
            }
        }
    }

    /**
     * Same pattern as the confirmation sheet, but opens the pending request sheet under its own
     * tag.
     */
    internal fun openRequestReservationBottomSheet(customPartyDateTime: String?, actionText: SeatingPreference?,
        isAllowableToSendFavoriteSeatingOption: Boolean) {

        viewModel.restaurant?.let {
            viewModel.selectedTimeSlot?.let { slot ->
                val bottomSheetFragment =
                    PrePendingReservationScreenVariantB.newInstance(it.toDataRestaurant(), slot,
                        AmplitudeConstants.ReservationIntentSource.rdp, null, null, null, null, null, customPartyDateTime,
                        actionText, isAllowableToSendFavoriteSeatingOption, ::openRequestReservationBottomSheet)
                openBottomSheet(bottomSheetFragment, "pending_reservation_bottom_sheet_fragment")
            }
        }
    }

    /**
     * Looks up the city-specific or current date and time setting from Remote Config by the
     * restaurant's city id, and passes the booking, this fragment, the restaurant and the slot to
     * ReservationTypeFetchedHandler. Nothing happens without a restaurant and a selected slot.
     */
    internal fun doOnReservationTypeFetched(booking: Booking) {
        viewModel.restaurant?.let { restaurantDto ->
            viewModel.selectedTimeSlot?.let { slot ->
                RemoteConfigUtility.getCityOrCurrentDDTSelectionFromFirebaseConfig(viewModel.restaurant?.neighborhood?.cityId,
                    ReservationTypeFetchedHandler(booking, this, restaurantDto.toDataRestaurant(), slot))
            }
        }
    }

    /**
     * Hands completion back to whoever created the state passed to initialize.
     */
    override fun onReservationCompleted() {
        pickerAndSlotsState.onReservationCompleted.invoke()
    }

    // Listeners
    private fun onTimeSlotClicked(type: RestaurantTimeSlotType, restaurant: Restaurant, timeSlot: RestaurantTimeSlots) {
        // Three analytics events are sent for every tap, whatever the slot type, before the type
        // decides what opens.
        commonEventUtility.sendBookingInitiatedFromRDPEvent(restaurant,
            "dine_in", PickerUtilityValues.getDate(), PickerUtilityValues.getTime(),
            PickerUtility.partySize)

        commonEventUtility.sendTimeSlotClickCityEvent(restaurant.city.name)
        commonEventUtility.sendTimeSlotClickSeatingPreferenceEvent(restaurant.availableSeatingOption)

        when (type) {
            // Walk-ins skip the reservation type request and open their sheet directly; the
            // boolean tells the sheet whether this is the walk-in-now slot.
            RestaurantTimeSlotType.WalkIn, RestaurantTimeSlotType.WalkInNow -> {
                commonEventUtility.sendReservationIntentEvent(restaurant, AmplitudeConstants.ReservationIntentEventAttributeValue.walkIn,
                    AmplitudeConstants.ReservationIntentSource.rdp, restaurant.isERBSlotsEnabled(),
                    restaurant.primaryErbProvider ?: BusinessERBType.unsupportedERB, SeatingPreferenceVariantType.seatingPreferenceType,
                    shareableListId = viewModel.shareableListItem?.id, shareableListName = viewModel.shareableListItem?.name)
                openBottomSheet(PreWalkInConfirmationScreenVariantB
                    .newInstance(restaurant, timeSlot, type == RestaurantTimeSlotType.WalkInNow,
                        AmplitudeConstants.ReservationIntentSource.rdp), "walk_in_now_bottom_sheet_fragment")
            }

            // Regular slots need the reservation type first; the answer arrives through
            // reservationTypeSharedFlow, whose observer hides this progress bar.
            RestaurantTimeSlotType.TimeSlot -> {
                showProgressBar()
                viewModel.getReservationType(timeSlot)
            }

            else -> {}
        }
    }

    /**
     * Every walk-in view and the same-day button are reset first so a previous draw never leaves
     * stale buttons. If the restaurant or slot data is missing, only this reset and hiding the
     * progress bar take effect.
     */
    internal fun populateTimeSlots() {
        hideProgressBar()
        walkInNowSlot.visibility = View.GONE
        walkInSlot.visibility = View.GONE
        walkInNowSlotPercentageBadge.visibility = View.GONE
        walkInSlotPercentageBadge.visibility = View.GONE
        availableSameDayOnlyButton.visibility = View.GONE
        viewModel.restaurant?.toDataRestaurant()?.let { restaurant ->
            viewModel.slotData?.let {
                when {
                    // Slots are drawn only when future walk-ins are not removed and either the
                    // picked date reads "Today" or the restaurant is not walk-in only. A
                    // walk-in-only restaurant on another day falls to the same-day-only button
                    // instead.
                    !it.isFutureWalkInRemoved && (PickerUtilityValues.getDate() == "Today" || !restaurant.isWalkInOnly) -> {
                        var unavailabilityMessage: String?
                        unavailabilityMessage = it.unavailabilityMessage
                        if (it.isAnySlotAvailable) {
                            dineInNoAvailability.visibility = View.GONE
                            dineInNoAvailabilityMessage.visibility = View.GONE
                            dineInNotAvailable.visibility = View.GONE
                            dineInNotAvailableWindow.visibility = View.GONE
                            availableSameDayOnlyButton.visibility = View.GONE
                            // At most one walk-in button is shown: the let block ends in an
                            // assignment and so returns Unit, a non-null value, meaning the future
                            // walk-in branch after the elvis runs only when there is no
                            // walk-in-now slot.
                            it.walkInNowSlot?.let { slot ->
                                walkInNowSlot.visibility = View.VISIBLE
                                walkInNowSlot.setOnClickListener {
                                    onTimeSlotClicked(RestaurantTimeSlotType.WalkInNow, restaurant, slot)
                                }
                                walkInNowSlotPercentageBadge.visibility = View.VISIBLE
                                // The badge shows the slot's reward percent through the percentage
                                // string.
                                walkInNowSlotPercentageBadge.text = resources.getString(R.string.percentage,
                                    slot.rewardPercent.toString())
                            } ?: it.walkInSlot?.let { slot ->
                                walkInSlot.visibility = View.VISIBLE
                                walkInSlot.setOnClickListener {
                                    onTimeSlotClicked(RestaurantTimeSlotType.WalkIn, restaurant, slot)
                                }
                                walkInSlotPercentageBadge.visibility = View.VISIBLE
                                walkInSlotPercentageBadge.text = resources.getString(R.string.percentage,
                                    slot.rewardPercent.toString())
                            }

                            viewModel.slotData?.reservationSlots?.let { slots ->
                                timeSlotsRecyclerView.visibility = View.VISIBLE
                                // Each reservation slot is wrapped as a CustomTime item and a new
                                // adapter replaces the old one on every draw.
                                val timeSlots: MutableList<RestaurantTimeSlot> = mutableListOf()
                                slots.forEach { timeSlots.add(RestaurantTimeSlot(it, restaurant, TimeSlotType.CustomTime)) }

                                timeSlotsRecyclerView.adapter =
                                    TimeSlotRecyclerViewAdapter(timeSlots)
                                        { type, restaurant, timeSlot -> onTimeSlotClicked(type, restaurant, timeSlot) }

                                // Scrolls the list so it lands on a position chosen from the
                                // restaurant and its slots.
                                SeatedUtils.scrollTimeSlotsRecyclerViewToSpecificPosition(restaurant, timeSlots, timeSlotsRecyclerView, true)
                            }
                        } else if (unavailabilityMessage != null) {
                            // When the window message is missing, the text "Loading" is shown in
                            // its place.
                            doOnDineInUnavailable(unavailabilityMessage, viewModel.slotData?.unavailabilityWindowMessage
                                ?: "Loading", restaurant.isWalkInOnly)
                        } else {
                            // With no slots and no message, the list is simply hidden.
                            timeSlotsRecyclerView.visibility = View.GONE
                        }
                    }

                    else -> {
                        availableSameDayOnlyButton.visibility = View.VISIBLE
                        timeSlotsRecyclerView.visibility = View.GONE
                        dineInNoAvailability.visibility = View.GONE
                        dineInNoAvailabilityMessage.visibility = View.GONE
                        dineInNotAvailable.visibility = View.GONE
                        dineInNotAvailableWindow.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Sheets are shown on the child fragment manager; an exception from show, such as
     * IllegalStateException after state is saved, is sent to Crashlytics instead of crashing the
     * app.
     */
    private fun openBottomSheet(bottomSheet: SeatedBottomSheetDialogFragment, s: String) {
        try {
            bottomSheet.show(childFragmentManager, s)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * Same guarded show for data-binding sheets, generic over their binding type.
     */
    fun <DB : ViewDataBinding> openBottomSheet(bottomSheet: SeatedBottomSheetDialogBindingFragment<DB>, TAG: String) {
        try {
            bottomSheet.show(childFragmentManager, TAG)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    /**
     * The fork animation is set as the background on every show, then started if the background is
     * an AnimationDrawable.
     */
    private fun showProgressBar() {
        forkProgressBar?.let {
            it.visibility = View.VISIBLE
            it.setBackgroundResource(R.drawable.fork_animation)
            (it.background as AnimationDrawable?)?.start()
        }
    }

    /**
     * Stops the animation as well as hiding it, so a hidden bar does not keep animating.
     */
    internal fun hideProgressBar() {
        forkProgressBar?.let {
            it.visibility = View.GONE
            (it.background as AnimationDrawable?)?.stop()
        }
    }

    /**
     * Errors are shown only when the host is a SeatedBaseActivity; under any other host they are
     * dropped.
     */
    fun doOnError(error: SeatedNetworkErrorModel, listener: View.OnClickListener? = null) {
        (activity as? SeatedBaseActivity)?.doOnError(error, listener)
    }
}
