package com.vc.voco.features.search.views.bottomsheets

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.brazeUtility.BrazeUtility
import com.vc.voco.core.utils.compoundUtility.CompoundUtility
import com.vc.voco.core.utils.firebaseUtility.FirebaseUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility
import com.vc.voco.core.views.AppLeavingInterrupt
import com.vc.voco.features.search.listeners.SeatedPartyDateTimePickerListener
import com.vc.voco.features.search.viewmodels.RestaurantDetailPageViewModel
import com.vc.voco.features.search.views.SeatedDDTPickerView
import com.vc.voco.features.search.views.SeatedPartyDateTimePickerView
import com.vc.voco.features.search.views.adapters.RestaurantImageAdapter
import org.koin.android.ext.android.inject

/**
 * Implements the listener interfaces of the picker and the child bottom sheets, so those can
 * report back to this sheet.
 */
class RestaurantDetailPageBottomSheet : SeatedBottomSheetDialogFragment(), SeatedPartyDateTimePickerListener, StartAnOrderOptionsBottomSheet.Listener, PhoneNumbersBottomSheet.Listener, LocationBottomSheet.Listener, ReservationBookingMasterBottomSheetDialogFragment.OnReservationComplete {

    /**
     * TAG and BOOKING are public for use outside this class. The other keys are private and must
     * match the keys under which the arguments bundle is filled.
     */
    companion object {
        const val TAG = "restaurant_detail_bottom_sheet_fragment"
        const val BOOKING = "booking"
        private const val RESTAURANT                    = "restaurant"
        private const val FETCH_TIME_SLOT               = "fetchTimeSlots"
        private const val ORDER_INTENT_SOURCE           = "order_intent_source"
        private const val RDP_OPENING_SOURCE            = "rdp_opening_source"
    }

    private lateinit var imageViewDownArrow: ImageView

    private val viewModel: RestaurantDetailPageViewModel by inject()

    private val amplitudeUtility: AmplitudeUtility by inject()

    private val firebaseUtility: FirebaseUtility by inject()

    private val userEventsUtility: UserEventsUtility by inject()

    private val brazeUtility: BrazeUtility by inject()

    private val compoundUtility: CompoundUtility by inject()

    private lateinit var detailView: ConstraintLayout

    private lateinit var constraintLayoutYelpRating: ConstraintLayout

    private lateinit var imageViewYelpIcon: ImageView
    private lateinit var imageViewYelpRating1: ImageView
    private lateinit var imageViewYelpRating2: ImageView
    private lateinit var imageViewYelpRating3: ImageView
    private lateinit var imageViewYelpRating4: ImageView
    private lateinit var imageViewYelpRating5: ImageView

    private lateinit var textViewPriceRating        : TextView

    private lateinit var textViewRestaurantDescription: TextView
    private lateinit var textViewRestaurantDescriptionTitle: TextView
    private lateinit var textViewRestaurantDescriptionMoreLess: TextView
    private lateinit var textViewRestaurantName: TextView

    private lateinit var locationText: TextView

    private lateinit var imageViewWalkInHourArrow: ImageView

    private lateinit var dineInTab              : TextView
    private lateinit var pickupTab              : TextView
    private lateinit var deliveryTab            : TextView
    private lateinit var dineInUnderline        : View
    private lateinit var pickupUnderline        : View
    private lateinit var deliveryUnderline      : View
    private lateinit var pickupTabLayout        : ConstraintLayout
    private lateinit var deliveryTabLayout      : ConstraintLayout
    private lateinit var dineInTabLayout        : ConstraintLayout
    private lateinit var deliveryReward         : TextView
    private lateinit var deliveryRewardValue    : TextView
    private lateinit var pickupReward           : TextView
    private lateinit var pickupRewardValue      : TextView
    private lateinit var dineInRewardValue      : TextView

    private lateinit var deliveryMenu           : TextView
    private lateinit var deliveryHowItWorks     : TextView
    private lateinit var deliveryImage          : ImageView
    private lateinit var deliveryStartOrder     : TextView
    private lateinit var deliveryStartOrderButton : LinearLayout
    private lateinit var deliveryUnavailable    : TextView

    private lateinit var deliveryRestaurantIsClosed   : Button
    private lateinit var deliveryClosesSoon           : ConstraintLayout
    private lateinit var deliveryDivider              : View
    private lateinit var deliveryCloseMessage         : TextView
    private lateinit var linearLayoutMenu             : LinearLayout
    private lateinit var viewListOptionMenuButton     : LinearLayout

    private lateinit var pickupDivider                : View
    private lateinit var pickupMenu                   : TextView
    private lateinit var pickupHowItWorks             : TextView
    private lateinit var pickupImage                  : ImageView
    private lateinit var pickupClosesSoon             : ConstraintLayout
    private lateinit var pickupCloseMessage           : TextView
    private lateinit var pickupRestaurantIsClosed     : Button
    private lateinit var pickupStartOrder             : TextView
    private lateinit var pickupStartOrderButton       : LinearLayout
    private lateinit var pickupUnavailable            : TextView

    private lateinit var recyclerViewImages     : RecyclerView
    private lateinit var appLeavingInterrupt    : AppLeavingInterrupt
    private var addressLatitude                 : Double = 0.0
    private var addressLongitude                : Double = 0.0
    private lateinit var firebaseAnalytics      : FirebaseAnalytics

    private lateinit var imageViewShareRestaurant: ImageView
    private lateinit var imageViewMapImage      : ImageView
    private lateinit var imageViewSave          : ImageView

    private lateinit var earnRewardsTitle       : TextView
    private var viewMoreFlag                    : Boolean = true

    private lateinit var dotProgressBar         : ImageView
    private lateinit var dateTimePickerView     : SeatedPartyDateTimePickerView
    private lateinit var walkInNowSlotPercentageBadge: TextView
    private lateinit var walkInSlotPercentageBadge: TextView

    private lateinit var walkInNowSlot          : Button
    private lateinit var walkInSlot             : Button
    private lateinit var textViewTags           : TextView

    private lateinit var linearLayoutReviews      : LinearLayout
    private lateinit var linearLayoutWalkInHours  : LinearLayout
    private lateinit var linearLayoutWalkInHoursValue: LinearLayout
    private lateinit var linearLayoutWalkInHoursDivider: View

    private lateinit var linearLayoutGetDirection : LinearLayout

    private lateinit var availableSameDayOnlyButton : ConstraintLayout

    private lateinit var locationView       : TextView

    private lateinit var dineInImage            : ImageView
    private lateinit var dineInNoAvailability   : Button
    private lateinit var dineInNoAvailabilityMessage: Button
    private lateinit var dineInNotAvailable     : TextView
    private lateinit var dineInNotAvailableWindow: TextView

    private lateinit var timeSlotsRecyclerView: RecyclerView
    private lateinit var outOfRange: TextView
    private lateinit var dineInDeliveryPickupRow: ConstraintLayout

    private lateinit var textViewSurgingReward: TextView

    private val authority           = "com.vc.voco.fileprovider"
    private val imageFile           = "ic_launcher.png"
    private val imageCacheDir       = "images"

    private lateinit var adapter                : RestaurantImageAdapter

    /**
     * Gives the base class the same injected view model instance that setUp fills.
     */
    override fun getViewModelObject(): RestaurantDetailPageViewModel = viewModel

    /**
     * Runs with the fragment's arguments already in place. The view model is filled first, so the
     * steps below can read restaurant and fetchTimeSlots from it.
     */
    override fun setUp(view: View) {
        // This is a non-null cast, so it throws if the arguments are null or hold no Restaurant
        // under this key.
        viewModel.setRestaurantData(arguments?.get(RESTAURANT) as Restaurant)
        // This is also a non-null cast, so a missing flag throws rather than defaulting to false.
        viewModel.setFetchTimeSlots(arguments?.get(FETCH_TIME_SLOT) as Boolean)
        // Both sources are nullable casts, so an absent key gives null instead of an error.
        viewModel.setOrderIntentSource(arguments?.get(ORDER_INTENT_SOURCE) as AmplitudeConstants.OrderIntentSource?)
        viewModel.setRdpOpeningSource(arguments?.get(RDP_OPENING_SOURCE) as AmplitudeConstants.ExpandedAvailabilitySource?)
        // Paired with PickerUtility.reinstateData() in onDismiss. Each time this sheet is set up,
        // it must be dismissed through onDismiss to keep the two calls balanced.
        PickerUtility.saveData()

        // The progress bar is shown before the request starts, so it is already visible while time
        // slots load.
        if (viewModel.fetchTimeSlots) {
            showProgressBar()
            viewModel.getTimeSlotsData()
        }

        // The Braze event is skipped when the view model holds no restaurant.
        viewModel.restaurant?.let {
            brazeUtility.logBrazeEventInsideBusinessClick(it)
        }

        // The Firebase instance is kept in firebaseAnalytics for later use, not only for the
        // events logged here.
        Firebase.analytics.also {
            firebaseAnalytics = it

            // Logged on every open, before the mode-specific event.
            firebaseAnalytics.logEvent("business_viewed", Bundle.EMPTY)

            // Adds one more event for the current dine-in/delivery/pickup selection.
            when(SeatedDDTPickerView.currentDDTSelection()) {
                SeatedDDTPickerView.DDTSelection.DINE_IN -> {
                    firebaseAnalytics.logEvent("dine_in_business_viewed", Bundle.EMPTY)
                }

                // Delivery and pickup log the same event name, so the two cannot be told apart
                // from this event alone.
                SeatedDDTPickerView.DDTSelection.DELIVERY -> {
                    firebaseAnalytics.logEvent("SaH_business_viewed", Bundle.EMPTY)
                }

                SeatedDDTPickerView.DDTSelection.PICKUP -> {
                    firebaseAnalytics.logEvent("SaH_business_viewed", Bundle.EMPTY)
                }
            }
        }
    }

    /**
     * super.onDismiss runs first and picker data is restored afterwards. This also covers
     * dismissal by swipe or back press, not only by explicit close.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        PickerUtility.reinstateData()
    }
}
