/*
 * Holds the shared behaviour of the reservation booking bottom sheets. setUp copies the
 * restaurant, time slot and analytics context from the fragment arguments into
 * ReservationBookingViewModel, and starts the promo request. updateUI, onReservationCompleted and
 * the analytics calls later read those view model fields. Three lifecycle-bound collectors react
 * to the view model flows: the card list result may set the default reward method and then calls
 * createReservation, the reservation result calls the abstract confirm and error hooks, and the
 * promo result fills the promo views. onReservationCompleted navigates to bookings, logs events,
 * notifies the parent fragment and closes the sheet.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.bribenor.data.dto.BookingType
import com.bribenor.data.dto.CarouselProperties
import com.bribenor.data.dto.CardItemResponse
import com.bribenor.data.dto.Restaurant
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.SeatingPreference
import com.bribenor.data.dto.SeatingPreferenceType
import com.bribenor.data.dto.SeatingPreferenceVariantType
import com.bribenor.data.enums.RewardMethodType
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.resource.Resource
import com.bribenor.data.util.SeatedDateTimeUtils
import com.vc.voco.R
import com.vc.voco.core.Modality
import com.vc.voco.core.base.views.SeatedBottomSheetDialogBindingFragment
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.models.legacy.isERBSlotsEnabled
import com.vc.voco.core.navigation.navigateAndPopInclusive
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.PickerUtilityValues
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.core.views.ProgressAlertDialog
import com.vc.voco.databinding.BookingViewCardBinding
import com.vc.voco.features.cardLinking.viewmodels.CardManagementViewModel
import com.vc.voco.features.search.viewmodels.ReservationBookingViewModel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Subclasses supply the booking card through getBookingDetailBinding. When it returns null, every
 * method here that touches the detail card returns early without doing anything.
 */
abstract class ReservationBookingMasterBottomSheetDialogFragment<DB : ViewDataBinding>
	: SeatedBottomSheetDialogBindingFragment<DB> {

	open val reservationViewModel by viewModel<ReservationBookingViewModel>()
	protected val cardsViewModel by viewModel<CardManagementViewModel>()
	/**
	 * Set in onAttach only when the parent fragment implements OnReservationComplete. Otherwise it
	 * stays null and the parent notification in onReservationCompleted is skipped.
	 */
	private var onReservationComplete: OnReservationComplete? = null

	var progressDialog: ProgressAlertDialog? = null

	internal val commonEventUtility by inject<CommonEventUtility>()

	/**
	 * Starts as "Any". setupSeatingPreference replaces it with the user's past choice, then clears
	 * it to "" for the INDOOR, OUTDOOR and UNKNOWN preferences.
	 */
	var selection: String? = "Any"
	/**
	 * Becomes true only in the fallback branch of setupSeatingPreference, meaning the preference
	 * is not one of the three fixed values.
	 */
	var isTextPressable = false


	/**
	 * These keys are shared by whoever builds the arguments Bundle and by setUp, which reads each
	 * one back with its expected type.
	 */
	companion object {
		// Key constants
		const val CLICK_LOCATION = "click_location"
		const val RESTAURANT = "restaurant"
		const val TIME_SLOTS = "time_slot"
		const val CATEGORY = "category"
		const val POSITION_IN_RESULT = "position_in_result"
		const val POSITION = "position"
		const val CAROUSEL_POSITION = "carousel_position"
		const val SOURCE = "source"

	}

	interface OnReservationComplete {
		fun onReservationCompleted()
	}

	/**
	 * Both flags are passed unchanged to the base bottom sheet class.
	 */
	constructor(
		fullHeight: Boolean = true,
		adjustHeight: Boolean = true
	) : super(fullHeight, adjustHeight)

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The parent fragment is optional and may not listen for completion
		try {
			// A parent that is missing or does not implement the interface makes this cast throw;
			// the empty catch leaves the listener null.
			onReservationComplete = parentFragment as OnReservationComplete
		} catch (e: Exception) {
		}
	}

	override fun setUp() {
		// On API 33 and later the typed getSerializable overload is used; older versions fall back
		// to the untyped one. In both branches the safe cast yields null for a missing key or a
		// value of another type. Every argument below follows the same pattern.
		val restaurant: Restaurant? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			arguments?.getSerializable(
				RESTAURANT,
				Restaurant::class.java
			) as? Restaurant?
		} else {
			arguments?.getSerializable(RESTAURANT) as? Restaurant
		}

		val timeSlots: RestaurantTimeSlots? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			arguments?.getSerializable(
				TIME_SLOTS,
				RestaurantTimeSlots::class.java
			) as? RestaurantTimeSlots?
		} else {
			arguments?.getSerializable(TIME_SLOTS) as? RestaurantTimeSlots
		}
		// The restaurant and slot are handed over before the promo request, so the view model
		// holds them when that request starts.
		reservationViewModel.setData(restaurant, timeSlots)

		// Get reservation promos
		reservationViewModel.getReservationPromos()

		val source: AmplitudeConstants.ReservationIntentSource? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			arguments?.getSerializable(
				SOURCE,
				AmplitudeConstants.ReservationIntentSource::class.java
			) as? AmplitudeConstants.ReservationIntentSource?
		} else {
			arguments?.getSerializable(SOURCE) as? AmplitudeConstants.ReservationIntentSource
		}
		reservationViewModel.source = source

		val clickLocation: UserEventConstants.CarouselClickLocationSource? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			arguments?.getSerializable(
				CLICK_LOCATION,
				UserEventConstants.CarouselClickLocationSource::class.java
			) as? UserEventConstants.CarouselClickLocationSource?
		} else {
			arguments?.getSerializable(CLICK_LOCATION) as? UserEventConstants.CarouselClickLocationSource
		}
		reservationViewModel.clickLocation = clickLocation

		// The Int values are stored boxed, so the typed overload needs the boxed class from
		// javaObjectType, not the primitive int class.
		val cardPosition: Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			arguments?.getSerializable(
				POSITION,
				Int::class.javaObjectType
			) as? Int?
		} else {
			arguments?.getSerializable(POSITION) as? Int
		}
		reservationViewModel.cardPosition = cardPosition

		// The value read from CAROUSEL_POSITION is stored as the view model's carouselPosition,
		// despite the local name.
		val carouselType: Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			arguments?.getSerializable(
				CAROUSEL_POSITION,
				Int::class.javaObjectType
			) as? Int?
		} else {
			arguments?.getSerializable(CAROUSEL_POSITION) as? Int
		}
		reservationViewModel.carouselPosition = carouselType

		// CATEGORY is read as a String and becomes the view model's category, which the booked
		// event later sends as both component and carousel category.
		val sourceComponent: String? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			arguments?.getSerializable(
				CATEGORY,
				String::class.java
			) as? String?
		} else {
			arguments?.getSerializable(CATEGORY) as? String
		}
		reservationViewModel.category = sourceComponent

		val positionInResult: Int? = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			arguments?.getSerializable(
				POSITION_IN_RESULT,
				Int::class.javaObjectType
			) as? Int?
		} else {
			arguments?.getSerializable(POSITION_IN_RESULT) as? Int
		}
		reservationViewModel.positionInResults = positionInResult
	}

	override fun setListeners() {
		super.setListeners()
		// Back Button
		binding.root.findViewById<View>(R.id.imageViewLeftArrow).setOnSafeClickListener {
			dismissAllowingStateLoss()
		}
	}

	/**
	 * The default of null suits sheets without the shared booking card; those sheets use setView
	 * and the nullable TextView fields instead.
	 */
	open fun getBookingDetailBinding(): BookingViewCardBinding? {
		return null
	}

	open fun updateUI() {
		// The text shows a percent sign after the view model value; for example, a reward of 5 is
		// shown as "5%".
		val detailBinding = getBookingDetailBinding() ?: return
		detailBinding.textViewRestaurantName.text = reservationViewModel.getRestaurantName()
		// PartySize
		detailBinding.textViewPartySize.text = resources.getString(
			R.string.party_size_guests,
			PickerUtility.partySize
		)
		// Reservation Time
		detailBinding.textViewDateTime.text = resources.getString(
			R.string.date_at_time,
			reservationViewModel.getBookingDate(),
			reservationViewModel.getBookingTime(true)
		)
		// Reward Percentage
		detailBinding.textViewRewardValue.text = "${reservationViewModel.getRewardPercentage()}%"

		// Setting Reward Text
		detailBinding.textViewRewardText.text = resources.getString(R.string.rewardvalue)

		// The confirmation-screen event is logged each time updateUI runs, not only once per
		// sheet.
		commonEventUtility.logConfirmationScreenEvent(
			reservationViewModel.restaurant,
			PickerUtility.partySize.toString(),
			reservationViewModel.timeSlot,
		)
	}

	/**
	 * The default does nothing. The cards collector calls it after every emission it receives.
	 */
	open fun createReservation(context: Context) {}
	abstract fun onReservationConfirmed()
	abstract fun onReservationError()
	protected fun scaleDownRewardPromoLayout() {
		val detailBinding = getBookingDetailBinding() ?: return
		detailBinding.rewardSectionLayout?.apply {
			// Both axes shrink to 77% of full size, around the view's pivot.
			scaleX = 0.77f; scaleY = 0.77f
		}
	}
	/**
	 * Works in this order: navigate to bookings, send the RDP-or-expanded-availability event, send
	 * the booked event, notify the parent, then dismiss. The navigation step and the RDP event are
	 * skipped when the fragment has no activity.
	 */
	fun onReservationCompleted() {
		activity?.let { fragmentActivity ->
			val bundle = Bundle().apply {
				// The booking is passed to the bookings destination under the key "booking".
				putSerializable("booking", reservationViewModel.booking)
			}
			fragmentActivity.findNavController(R.id.nav_host_fragment).navigateAndPopInclusive(
				R.id.navigation_bookings,
				R.id.navigation_home,
				bundle
			)

			// Send the reservation booked event for RDP and expanded availability
			if (reservationViewModel.source == AmplitudeConstants.ReservationIntentSource.rdp ||
				reservationViewModel.source == AmplitudeConstants.ReservationIntentSource.expandedAvailability
			) {

				reservationViewModel.restaurant?.let { restaurant ->
					commonEventUtility.sendReservationBookedFromRDPEvent(
						restaurant.id,
						restaurant.name,
						restaurant.city.name,
						Modality.dine_in.rawValue,
						PickerUtilityValues.getDate(),
						PickerUtilityValues.getTime(),
						PickerUtility.partySize,
						reservationViewModel.booking?.walkInRange?.ifEmpty {
							// Fall back to the booking time
							reservationViewModel.getBookingTime(true)
								.replace(" AM", "am")
								.replace(" PM", "pm")
								.replace("NOW", "Now")
						},
						reservationViewModel.timeSlot?.let { slot ->
							SeatedDateTimeUtils.checkDateIfToday(
								SeatedDateTimeUtils.parseServerDate(slot.slotAsIfUtc, isUTC = false),
								"MMM d, yyyy",
								false
							)
						}
					)
				}
			}
		}

		// The booked event is sent only when the restaurant, the booking's reservationType, the
		// source's booked value and the restaurant's primaryErbProvider are all non-null. If any
		// is null, the event is skipped silently.
		reservationViewModel.restaurant?.let { restaurant ->
			reservationViewModel.booking?.reservationType?.let { reservationType ->
				//getting reserationType
				val bookingType = when (reservationType) {
					BookingType.reservation -> AmplitudeConstants.ReservationIntentEventAttributeValue.confirmedReservation
					BookingType.request -> AmplitudeConstants.ReservationIntentEventAttributeValue.requestReservation
					BookingType.walk_in -> AmplitudeConstants.ReservationIntentEventAttributeValue.walkIn
					else -> AmplitudeConstants.ReservationIntentEventAttributeValue.confirmedReservation
				}

				//getting reserationBookedSourceValue
				reservationViewModel.source?.reservationBookedSourceValue?.let { reservationBookedSrc ->
					restaurant.primaryErbProvider?.let { erbProvider ->

						commonEventUtility.logReservationBookedEvent(
							reservationBookedSrc,
							restaurant.city.name,
							restaurant.name,
							restaurant.id,
							bookingType,
							source = reservationViewModel.clickLocation,
							component = reservationViewModel.category,
							isERBCall = restaurant.isERBSlotsEnabled(),
							erbProvider = erbProvider,
							carouselProperties = CarouselProperties(
								reservationViewModel.carouselPosition,
								reservationViewModel.category,
								reservationViewModel.cardPosition,
							).isCarouselNotNullable(
								reservationViewModel.source?.reservationBookedSourceValue ==
									AmplitudeConstants.ReservationIntentSource.carousel.reservationBookedSourceValue
							),
							resPositionInSearchResults = reservationViewModel.positionInResults
						)

					}
				}
			}
		}

		onReservationComplete?.apply {
			onReservationCompleted()
		}

		// Closing the bottom sheet
		if (isAdded) {
			dismissAllowingStateLoss()
		}
	}

	override fun setObservers() {
		// Reservation Listener
		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				reservationViewModel.reservationSharedFlow.collectLatest {
					when (it) {
						is Resource.Loading -> {
						}

						is Resource.Success -> {
							onReservationConfirmed()
						}

						is Resource.Failure -> {
							val error = it.throwable as SeatedNetworkErrorModel
							// The callback hands the error to onReservationError, letting the
							// subclass react after the shared error handling.
							doOnError(error) { onReservationError() }
						}
					}
				}
			}
		}
		// Cards Listener
		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				cardsViewModel.cardsListResponseFlow.collectLatest {
					// The progress bar is hidden for every emission, including Loading.
					hideProgressBar()
					when (it) {
						is Resource.Loading -> {
						}

						is Resource.Success -> {
							// Only CardItemResponse entries count. Any such card makes CARD the
							// default reward method; an empty list leaves the existing default
							// unchanged.
							val list = it.data.filterIsInstance<CardItemResponse>()
							if (list.isNotEmpty()) {
								reservationViewModel.defaultRewardMethodType = RewardMethodType.CARD
							}
						}

						is Resource.Failure -> {
							val error = it.throwable as SeatedNetworkErrorModel
							doOnError(error)
						}
					}
					// This sits outside the when, so createReservation runs after Loading, Success
					// and Failure emissions alike.
					createReservation(binding.root.context)
				}
			}
		}

		//reservation promos
		lifecycleScope.launch {
			repeatOnLifecycle(Lifecycle.State.STARTED) {
				reservationViewModel.reservationPromoSharedFlow.collectLatest {
					when (it) {
						is Resource.Loading -> {
						}

						is Resource.Success -> {
							val data = it.data
							// Promo views appear only when the response carries an amount; a null
							// amount leaves them in their current state.
							if (data.amount != null) {
								showReservationPromoViews()

								// This return leaves only the handling of the current emission;
								// collection of later promo results continues.
								val detailBinding = getBookingDetailBinding() ?: return@collectLatest
								detailBinding.textViewPromoValue.text =
									resources.getString(R.string.dollar_sign_with_value, data.amount)
								detailBinding.textViewPromoText.text = data.message
							}
						}

						is Resource.Failure -> {
							val error = it.throwable as SeatedNetworkErrorModel
							doOnError(error)
						}
					}
				}
			}
		}
	}

	fun showReservationPromoViews() {
		val detailBinding = getBookingDetailBinding() ?: return
		detailBinding.roundShapePromoLayout.show()
		detailBinding.plusSign.show()
		detailBinding.textViewPromoValue.show()
		detailBinding.textViewPromoText.show()
	}

	/**
	 * In the flexibleOnly variant, "Indoor Only" becomes "Indoor" and "Outdoor Only" becomes
	 * "Outdoor". Any other stored value, including null, is returned unchanged.
	 */
	private fun getPastSeatingPreferenceChoice(): String? {
		var pastChoice: String? = reservationViewModel.getUserSeatingPreferenceChoice()
		if (SeatingPreferenceVariantType.seatingPreferenceType == SeatingPreferenceType.flexibleOnly) {
			if (pastChoice == "Indoor Only") {
				pastChoice = "Indoor"
			} else if (pastChoice == "Outdoor Only") {
				pastChoice = "Outdoor"
			}
		}
		return pastChoice
	}

	protected fun setMinHeight(bottomLayout: ConstraintLayout) {
		val displayMetrics = DisplayMetrics()
		activity?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
		val height = displayMetrics.heightPixels
		// The minimum height is the display height divided by 1.7; for example, 2040 pixels gives
		// 1200.
		bottomLayout.minHeight = (height / 1.7).toInt()
	}

	/**
	 * Shows the seating preference row in place of layoutSeating and the bottom separator. The row
	 * first shows the past choice, with "Any" displayed as "Any Available".
	 */
	protected fun setupSeatingPreference(seatingPreference: SeatingPreference) {
		val detailBinding = getBookingDetailBinding() ?: return
		detailBinding.viewSeatingPreference.root.show()
		detailBinding.layoutSeating.gone()
		detailBinding.separatorBottom.gone()
		selection = getPastSeatingPreferenceChoice()
		detailBinding.viewSeatingPreference.seatingPreferenceValue.text =
			if (selection == "Any") "Any Available" else selection
		when (seatingPreference) {
			// A fixed indoor preference shows a dimmed label and a half-transparent arrow, and
			// clears selection.
			SeatingPreference.INDOOR -> {
				selection = ""
				detailBinding.viewSeatingPreference.seatingPreferenceValue.let { value ->
					value.text = value.resources.getString(R.string.indoor)
					value.setTextColor(
						ContextCompat.getColor(
							requireContext(),
							R.color.lightTextBlack50Opaque
						)
					)
				}
				detailBinding.viewSeatingPreference.seatingPreferenceArrow.alpha = 0.5f
			}

			SeatingPreference.OUTDOOR -> {
				selection = ""
				detailBinding.viewSeatingPreference.seatingPreferenceValue.let { value ->
					value.text = value.resources.getString(R.string.outdoor)
					value.setTextColor(
						ContextCompat.getColor(
							requireContext(),
							R.color.lightTextBlack50Opaque
						)
					)
				}
				detailBinding.viewSeatingPreference.seatingPreferenceArrow.alpha = 0.5f
			}

			// An unknown preference switches back to the plain seating layout and its separator.
			SeatingPreference.UNKNOWN -> {
				selection = ""
				detailBinding.viewSeatingPreference.root.gone()
				detailBinding.layoutSeating.show()
				detailBinding.separatorBottom.show()
			}

			else -> isTextPressable = true
		}
	}

	// The view-based reservation sheets (no detail binding) read their reward and promo views,
	// analytics and prefs through these.
	internal val amplitudeUtility by inject<AmplitudeUtility>()
	internal val prefManager by inject<SeatedPrefManager>()
	/**
	 * These fields stay null until setView runs.
	 */
	var textViewRewardValue: TextView? = null
	var textViewRewardText: TextView? = null
	var plusSign: TextView? = null
	var textViewPromoValue: TextView? = null
	var textViewPromoText: TextView? = null

	/** Finds the reward and promo views in a sheet's own layout; a view the layout lacks stays null. */
	fun setView(view: View) {
		// The safe cast leaves a field null when the id is missing from the layout or the view is
		// not a TextView.
		textViewRewardValue = view.findViewById<View>(R.id.textViewRewardValue) as? TextView
		textViewRewardText = view.findViewById<View>(R.id.textViewRewardText) as? TextView
		plusSign = view.findViewById<View>(R.id.plusSign) as? TextView
		textViewPromoValue = view.findViewById<View>(R.id.textViewPromoValue) as? TextView
		textViewPromoText = view.findViewById<View>(R.id.textViewPromoText) as? TextView
	}

}
