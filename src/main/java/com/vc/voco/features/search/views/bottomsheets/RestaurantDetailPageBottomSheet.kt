package com.vc.voco.features.search.views.bottomsheets

import android.app.PendingIntent
import android.content.ClipData
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Typeface
import android.graphics.drawable.AnimationDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearSnapHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.ktx.Firebase
import com.vc.voco.R
import com.vc.voco.core.ApplicationSelectorReceiver
import com.vc.voco.core.ApplicationSelectorReceiverEventParams
import com.vc.voco.core.Constants
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setNoDineInText
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.location.SeatedLocationManager
import com.bribenor.data.dto.Booking
import com.bribenor.data.dto.BusinessOpeningHoursResponse
import com.bribenor.data.dto.BusinessPhoneNumber
import com.vc.voco.core.models.OrderPreference
import com.vc.voco.core.models.OrderSource
import com.vc.voco.core.models.OrderType
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.models.legacy.isERBSlotsEnabled
import com.vc.voco.core.models.legacy.toDataRestaurant
import com.vc.voco.core.extensions.loadGoogleMapImage
import com.bribenor.data.dto.RestaurantTimeSlots
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.dto.SeatingPreference
import com.bribenor.data.dto.ShareRDPPromoCodeByReferrerLinkResponse
import com.bribenor.data.dto.SlotsContainerDTO
import com.bribenor.data.resource.Resource
import com.vc.voco.core.session.FavoritesUtility
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.PickerUtilityValues
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.branchUtility.BranchConstants
import com.vc.voco.core.utils.brazeUtility.BrazeUtility
import com.vc.voco.core.utils.compoundUtility.CompoundConstants
import com.vc.voco.core.utils.compoundUtility.CompoundUtility
import com.vc.voco.core.utils.firebaseUtility.FirebaseUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility
import com.vc.voco.core.views.AppLeavingInterrupt
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.features.myaccount.views.dialogfragments.WebViewDialogFragment
import com.vc.voco.features.search.listeners.SeatedPartyDateTimePickerListener
import com.vc.voco.features.search.models.AddressType
import com.vc.voco.features.search.models.RestaurantTimeSlot
import com.vc.voco.features.search.models.RestaurantTimeSlotType
import com.vc.voco.features.search.models.TimeSlotType
import com.vc.voco.features.search.viewmodels.RestaurantDetailPageViewModel
import com.vc.voco.features.search.views.SeatedDDTPickerView
import com.vc.voco.features.search.views.SeatedPartyDateTimePickerView
import com.vc.voco.features.search.views.adapters.RestaurantImageAdapter
import com.vc.voco.features.search.views.adapters.TimeSlotRecyclerViewAdapter
import com.vc.voco.features.search.views.dialogfragments.BusinessReviewsDialog
import io.reactivex.rxjava3.core.Notification
import java.io.File
import java.io.FileOutputStream
import java.util.Locale
import kotlin.collections.arrayListOf
import kotlin.jvm.internal.Ref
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

    private lateinit var imageViewDownArrow: ImageView

    internal val viewModel: RestaurantDetailPageViewModel by inject()

    internal val amplitudeUtility: AmplitudeUtility by inject()

    private val firebaseUtility: FirebaseUtility by inject()

    internal val userEventsUtility: UserEventsUtility by inject()

    private val brazeUtility: BrazeUtility by inject()

    private val compoundUtility: CompoundUtility by inject()

    /**
     * This is the parent of the header views below, from the surging reward through the share
     * icon. Those views are looked up inside it.
     */
    private lateinit var detailView: ConstraintLayout

    private lateinit var constraintLayoutYelpRating: ConstraintLayout

    private lateinit var imageViewYelpIcon: ImageView
    /**
     * There are five separate rating images, one per position, in order.
     */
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
    internal lateinit var appLeavingInterrupt    : AppLeavingInterrupt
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
        viewModel.fetchTimeSlots = arguments?.get(FETCH_TIME_SLOT) as Boolean
        // Both sources are nullable casts, so an absent key gives null instead of an error.
        viewModel.orderIntentSource = arguments?.get(ORDER_INTENT_SOURCE) as AmplitudeConstants.OrderIntentSource?
        viewModel.rdpOpeningSource = arguments?.get(RDP_OPENING_SOURCE) as AmplitudeConstants.ExpandedAvailabilitySource?
        // Paired with PickerUtility.reinstateData() in onDismiss. Each time this sheet is set up,
        // it must be dismissed through onDismiss to keep the two calls balanced.
        PickerUtility.saveData()

        // The progress bar is shown before the request starts, so it is already visible while time
        // slots load.
        if (viewModel.fetchTimeSlots) {
            showProgressBar()
            viewModel.getTimeSlotsData(this)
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

                else -> {}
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

    //region Bottomsheet Lifecycle Methods
    override fun initViews(view: View) {
        // Sets up the restaurant image gallery, then binds every lateinit view field from the
        // inflated layout. Each lookup must find its id, or the later use fails at runtime.
        initImageGallery(view)
        dotProgressBar = view.findViewById(R.id.dotProgressBar)
        imageViewDownArrow = view.findViewById(R.id.imageViewDownArrow)
        detailView = view.findViewById(R.id.detailView)
        // These ids are searched only inside detailView, so they must sit within that subtree, not
        // just anywhere in the layout.
        textViewSurgingReward = detailView.findViewById(R.id.textViewSurgingReward)
        textViewRestaurantName = detailView.findViewById(R.id.textViewRestaurantName)
        constraintLayoutYelpRating = detailView.findViewById(R.id.constraintLayoutYelpRating)
        imageViewYelpIcon = detailView.findViewById(R.id.imageViewYelpIcon)
        imageViewYelpRating1 = detailView.findViewById(R.id.imageViewYelpRating1)
        imageViewYelpRating2 = detailView.findViewById(R.id.imageViewYelpRating2)
        imageViewYelpRating3 = detailView.findViewById(R.id.imageViewYelpRating3)
        imageViewYelpRating4 = detailView.findViewById(R.id.imageViewYelpRating4)
        imageViewYelpRating5 = detailView.findViewById(R.id.imageViewYelpRating5)
        textViewPriceRating = detailView.findViewById(R.id.textViewPriceRating)
        textViewTags = detailView.findViewById(R.id.textViewTags)
        imageViewSave = detailView.findViewById(R.id.imageViewSave)
        imageViewShareRestaurant = detailView.findViewById(R.id.imageViewShareRestaurant)
        // The description views are searched from the root view, not from detailView.
        textViewRestaurantDescription = view.findViewById(R.id.textViewRestaurantDescription)
        // The field name and the id differ here: textViewRestaurantDescriptionTitle is bound to
        // textViewRestaurantDescriptionHeading.
        textViewRestaurantDescriptionTitle = view.findViewById(R.id.textViewRestaurantDescriptionHeading)
        textViewRestaurantDescriptionMoreLess = view.findViewById(R.id.textViewRestaurantDescriptionMoreLess)
        imageViewMapImage = view.findViewById(R.id.imageViewMapImage)
        viewListOptionMenuButton = view.findViewById(R.id.viewListOptionMenuButton)
        // These rows are searched only inside viewListOptionMenuButton.
        linearLayoutGetDirection = viewListOptionMenuButton.findViewById(R.id.linearLayoutGetDirection)
        linearLayoutMenu = viewListOptionMenuButton.findViewById(R.id.linearLayoutMenu)
        imageViewWalkInHourArrow = viewListOptionMenuButton.findViewById(R.id.imageViewWalkInHourArrow)
        linearLayoutWalkInHours = viewListOptionMenuButton.findViewById(R.id.linearLayoutWalkInHours)
        linearLayoutWalkInHoursValue = viewListOptionMenuButton.findViewById(R.id.linearLayoutWalkInHoursValue)
        linearLayoutWalkInHoursDivider = viewListOptionMenuButton.findViewById(R.id.linearLayoutWalkInHoursDivider)
        linearLayoutReviews = viewListOptionMenuButton.findViewById(R.id.linearLayoutReviews)
        dineInDeliveryPickupRow = view.findViewById(R.id.dineInDeliveryPickupRow)

        earnRewardsTitle = view.findViewById(R.id.earnRewardsTitle)
        dineInTab = view.findViewById(R.id.dineInTab)
        deliveryTab = view.findViewById(R.id.deliveryTab)
        pickupTab = view.findViewById(R.id.pickupTab)
        deliveryUnavailable = view.findViewById(R.id.deliveryUnavailable)
        pickupUnavailable = view.findViewById(R.id.pickupUnavailable)
        dineInTabLayout = view.findViewById(R.id.dineInTabLayout)
        deliveryTabLayout = view.findViewById(R.id.deliveryTabLayout)
        pickupTabLayout = view.findViewById(R.id.pickupTabLayout)
        dineInUnderline = view.findViewById(R.id.dineInUnderline)
        deliveryUnderline = view.findViewById(R.id.deliveryUnderline)
        pickupUnderline = view.findViewById(R.id.pickupUnderline)

        dineInRewardValue = view.findViewById(R.id.dineInRewardValue)
        deliveryRewardValue = view.findViewById(R.id.deliveryRewardValue)
        pickupRewardValue = view.findViewById(R.id.pickupRewardValue)

        dineInImage = view.findViewById(R.id.dineInImage)
        deliveryImage = view.findViewById(R.id.deliveryImage)
        // The id is spelled pickUpImage, unlike the field name. Renaming either one must keep this
        // lookup in step.
        pickupImage = view.findViewById(R.id.pickUpImage)

        walkInNowSlot = view.findViewById(R.id.walkInNowSlot)
        walkInNowSlotPercentageBadge = view.findViewById(R.id.walkInNowSlotPercentageBadge)
        walkInSlot = view.findViewById(R.id.walkInSlot)
        walkInSlotPercentageBadge = view.findViewById(R.id.walkInSlotPercentageBadge)
        timeSlotsRecyclerView = view.findViewById(R.id.timeSlotsRecyclerView)
        // The dineIn-prefixed fields are bound to unprefixed ids: noAvailability,
        // noAvailabilityMessage, notAvailable and notAvailableWindow.
        dineInNoAvailability = view.findViewById(R.id.noAvailability)
        dineInNoAvailabilityMessage = view.findViewById(R.id.noAvailabilityMessage)
        availableSameDayOnlyButton = view.findViewById(R.id.availableSameDayOnlyButton)

        dineInNotAvailable = view.findViewById(R.id.notAvailable)
        dineInNotAvailableWindow = view.findViewById(R.id.notAvailableWindow)

        deliveryRestaurantIsClosed = view.findViewById(R.id.deliveryRestaurantIsClosed)
        // The StartOrderButton fields hold the container layouts (deliveryStartOrderContainer,
        // pickupStartOrderContainer), not the inner TextViews.
        deliveryStartOrderButton = view.findViewById(R.id.deliveryStartOrderContainer)
        deliveryClosesSoon = view.findViewById(R.id.deliveryClosesSoon)
        deliveryStartOrder = view.findViewById(R.id.deliveryStartOrder)
        deliveryCloseMessage = view.findViewById(R.id.deliveryCloseMessage)
        deliveryReward = view.findViewById(R.id.deliveryReward)
        // The field deliveryHowItWorks is bound to deliveryHowItWorksButton.
        deliveryHowItWorks = view.findViewById(R.id.deliveryHowItWorksButton)
        locationView = view.findViewById(R.id.locationView)
        outOfRange = view.findViewById(R.id.outOfRange)
        locationText = view.findViewById(R.id.locationText)
        deliveryMenu = view.findViewById(R.id.deliveryMenu)
        deliveryDivider = view.findViewById(R.id.deliveryDivider)

        pickupRestaurantIsClosed = view.findViewById(R.id.pickupRestaurantIsClosed)
        pickupStartOrderButton = view.findViewById(R.id.pickupStartOrderContainer)
        pickupStartOrder = view.findViewById(R.id.pickupStartOrder)
        pickupClosesSoon = view.findViewById(R.id.pickupClosesSoon)
        // The field pickupCloseMessage is bound to the id pickupClosesAt.
        pickupCloseMessage = view.findViewById(R.id.pickupClosesAt)
        pickupReward = view.findViewById(R.id.pickupReward)
        pickupHowItWorks = view.findViewById(R.id.pickupHowItWorks)
        pickupMenu = view.findViewById(R.id.pickupMenu)
        pickupDivider = view.findViewById(R.id.pickupDivider)

        // activity can return null, for example when the sheet is not attached. In
        // that case this block is skipped and dateTimePickerView stays unassigned, so any later
        // read of it throws UninitializedPropertyAccessException.
        activity?.let {
            dateTimePickerView = view.findViewById(R.id.pickerRow)
            // The picker reports back to this sheet as its SeatedPartyDateTimePickerListener. It
            // is given the activity's supportFragmentManager, not this fragment's child manager.
            dateTimePickerView.initView(
                this,
                it.supportFragmentManager
            )
            // This inner it is maxPartySize, not the activity from the outer let. If restaurant or
            // maxPartySize is null, setMaxPartySize is never called.
            viewModel.restaurant?.maxPartySize?.let { dateTimePickerView.setMaxPartySize(it) }
        }

        // These three calls run only after every lookup above, so the lateinit fields they may
        // read are already assigned. Moving them earlier would throw on first access. Data is
        // populated before visibility is set, and the delivery fetch starts last.
        populateData()
        setViewsVisibility()
        fetchDeliveryAvailability()
    }

    // OrderUrlInterruptCallback hides the progress bar from outside this sheet.
    public override fun hideProgressBar() {
        super.hideProgressBar()
    }

    // The gallery row of the restaurant's images; each fling settles on one image.
    private fun initImageGallery(view: View) {
        recyclerViewImages = view.findViewById(R.id.recyclerViewImages)
        adapter = RestaurantImageAdapter(arrayListOf(), viewModel.restaurant?.name)
        recyclerViewImages.adapter = adapter
        LinearSnapHelper().attachToRecyclerView(recyclerViewImages)
    }

    /**
     * Fills the header (name, Yelp stars, price, tags, surging reward, saved state), the description, the map and each
     * offering's reward; dims the offerings the restaurant lacks, selects the one picked on the wall and asks for the
     * opening hours.
     */
    private fun populateData() {
        val restaurant = viewModel.restaurant ?: return
        adapter.updateList(restaurant.images)
        textViewRestaurantName.text = restaurant.name
        textViewPriceRating.text = "$".repeat(restaurant.priceRating)
        textViewTags.text = restaurant.tags.joinToString(", ") { it.name }
        textViewSurgingReward.visibility = if (restaurant.getIsSurging()) VISIBLE else GONE
        constraintLayoutYelpRating.visibility = if (restaurant.yelpRating > 0) VISIBLE else GONE
        val yelpRating = restaurant.getRoundedAvgYelpRating()
        listOf(imageViewYelpRating1, imageViewYelpRating2, imageViewYelpRating3, imageViewYelpRating4, imageViewYelpRating5)
            .forEachIndexed { index, star ->
                star.setImageResource(when {
                    yelpRating >= index + 1 -> R.drawable.ic_star_solid
                    yelpRating >= index + 0.5 -> R.drawable.ic_half_star_solid
                    else -> R.drawable.ic_star_empty
                })
            }
        imageViewSave.setImageResource(if (FavoritesUtility.isBusinessFavorite(restaurant)) R.drawable.ic_save_filled else R.drawable.ic_save)
        textViewRestaurantDescription.text = restaurant.thoughts
        textViewRestaurantDescriptionTitle.visibility = if (restaurant.thoughts.isBlank()) GONE else VISIBLE
        textViewRestaurantDescriptionUpdateSize()
        imageViewMapImage.loadGoogleMapImage(restaurant.latitude, restaurant.longitude)
        dineInRewardValue.text = getRewardUpTo(restaurant.maxReward)
        deliveryRewardValue.text = getRewardUpTo(restaurant.deliveryReward)
        pickupRewardValue.text = getRewardUpTo(restaurant.pickupReward)
        if (!restaurant.isDineIn) doOnDineInUnavailable()
        if (!restaurant.delivery) doOnDeliveryUnavailable()
        if (!restaurant.pickup) doOnPickupUnavailable()
        when (SeatedDDTPickerView.currentDDTSelection()) {
            SeatedDDTPickerView.DDTSelection.DELIVERY -> doOnDeliverySelected()
            SeatedDDTPickerView.DDTSelection.PICKUP -> doOnPickupSelected()
            else -> doOnDineInSelected()
        }
        getOpeningHours()
    }

    override fun onAppRefresh() {
        // Allows dismissal after the state is saved, where plain dismiss() would throw
        // IllegalStateException; the sheet is not restored afterwards.
        dismissAllowingStateLoss()
    }

    /* DELIVERY */

    private fun fetchDeliveryAvailability() {
        // Does nothing when no restaurant is loaded or it has no delivery, so the delivery views
        // keep whatever state they had.
        val restaurant = viewModel.restaurant ?: return
        if (restaurant.delivery) {
            val savedAddress = viewModel.getSavedAddress()
            if (savedAddress != null) {
                // A saved "current location" entry does not use its stored coordinates; the last
                // known device position is used instead.
                if (savedAddress.isCurrentLocation) {
                    doOnAddressNotSaved()
                }
                else {
                    showDotProgressBar()
                    // Records the coordinates actually sent with the status request; both stay 0.0
                    // until the first request.
                    addressLatitude = savedAddress.latitude
                    addressLongitude = savedAddress.longitude
                    viewModel.getDeliveryStatus(savedAddress.latitude, savedAddress.longitude)
                }
            }
            else {
                doOnNoLocationAvailable()
            }
        }
    }

    // Falls back to the last known device location when no address is saved.
    private fun doOnAddressNotSaved() {
        val location = SeatedLocationManager.lastRecentLocation()
        if (location != null) {
            showDotProgressBar()
            addressLatitude = location.latitude
            addressLongitude = location.longitude
            viewModel.getDeliveryStatus(location.latitude, location.longitude)
        }
        else {
            doOnNoLocationAvailable()
        }
    }

    override fun onLocationChanged() {
        // Re-runs the whole lookup, so the progress indicator shows again for the new position.
        fetchDeliveryAvailability()
    }

    private fun doOnNoLocationAvailable() {
        // With no position known, the order actions are hidden and the location prompt, menu and
        // how-it-works stay reachable.
        deliveryStartOrderButton.visibility = GONE
        deliveryRestaurantIsClosed.visibility = GONE
        deliveryReward.visibility = GONE
        outOfRange.visibility = GONE
        locationText.visibility = GONE
        deliveryHowItWorks.visibility = VISIBLE
        deliveryMenu.visibility = VISIBLE
        locationView.visibility = VISIBLE
        deliveryDivider.visibility = VISIBLE
    }

    private fun doOnDeliveryStatusFetched() {
        hideDotProgressBar()
        // The indicator is hidden before the null check, so it never keeps spinning when the
        // restaurant has been cleared.
        val restaurant = viewModel.restaurant ?: return
        if (restaurant.isDeliveryInRange) {
            doOnDeliveryInRange()
        }
        else {
            doOnDeliveryNotInRange()
        }
    }

    private fun doOnDeliveryInRange() {
        deliveryReward.visibility = VISIBLE
        deliveryHowItWorks.visibility = VISIBLE
        locationView.visibility = GONE
        outOfRange.visibility = GONE
        locationText.visibility = GONE
        // The common visibilities above are applied even when the restaurant is missing.
        val restaurant = viewModel.restaurant ?: return
        when (restaurant.orderProviderType) {
            OrderPreference.PHONE -> {
                deliveryStartOrder.text = getString(R.string.call_to_order)
                deliveryDivider.visibility = VISIBLE
                deliveryMenu.visibility = VISIBLE
            }

            OrderPreference.ONLINE -> {
                deliveryStartOrder.text = getString(R.string.start_an_online_order)
                // For online ordering the menu link and divider appear only while closed; when
                // open, the order button takes their place.
                deliveryDivider.visibility = if (restaurant.isOpen) GONE else VISIBLE
                deliveryMenu.visibility = if (restaurant.isOpen) GONE else VISIBLE
            }

            OrderPreference.NONE -> {
                deliveryStartOrder.text = getString(R.string.call_to_order)
                deliveryDivider.visibility = VISIBLE
                deliveryMenu.visibility = VISIBLE
            }
            else -> { }
        }
        // When closed, the opening message replaces the order button; the closes-soon banner is
        // left as it was.
        if (!restaurant.isOpen) {
            deliveryStartOrderButton.visibility = GONE
            deliveryRestaurantIsClosed.visibility = VISIBLE
            deliveryRestaurantIsClosed.text = restaurant.openMessage
        }
        else {
            deliveryStartOrderButton.visibility = VISIBLE
            deliveryRestaurantIsClosed.visibility = GONE
            // Null and blank messages both hide the closes-soon banner.
            if (restaurant.closeMessage.isNullOrBlank()) {
                deliveryClosesSoon.visibility = GONE
            }
            else {
                deliveryClosesSoon.visibility = VISIBLE
                deliveryCloseMessage.text = restaurant.closeMessage
            }
        }
    }

    private fun doOnDeliveryNotInRange() {
        deliveryStartOrderButton.visibility = GONE
        deliveryRestaurantIsClosed.visibility = GONE
        deliveryClosesSoon.visibility = GONE
        deliveryReward.visibility = GONE
        deliveryHowItWorks.visibility = GONE
        locationView.visibility = VISIBLE
        outOfRange.visibility = VISIBLE
        locationText.visibility = VISIBLE
        // The address text of a saved entry is shown; the generic current-location label appears
        // only when nothing is saved.
        val address = viewModel.getSavedAddress()
        if (address != null) {
            locationText.text = address.address
        }
        else {
            locationText.text = getString(R.string.current_location)
        }
    }

    private fun showDotProgressBar() {
        // Clears every view the fetched-status branches set, so the result starts from a blank
        // state.
        deliveryStartOrderButton.visibility = GONE
        deliveryReward.visibility = GONE
        deliveryHowItWorks.visibility = GONE
        locationView.visibility = GONE
        outOfRange.visibility = GONE
        locationText.visibility = GONE
        dotProgressBar.visibility = VISIBLE
        // The background must be set before the cast, and dot_animation must be an
        // AnimationDrawable, or the cast throws.
        dotProgressBar.setBackgroundResource(R.drawable.dot_animation)
        val background = dotProgressBar.background as AnimationDrawable?
        background?.start()
    }

    private fun hideDotProgressBar() {
        dotProgressBar.visibility = GONE
        val background = dotProgressBar.background as AnimationDrawable?
        background?.stop()
    }

    private fun hideDeliveryTabLayout() {
        deliveryTabLayout.visibility = GONE
        // Resets to the unselected look; INVISIBLE keeps the underline's space so the tab row does
        // not shift.
        deliveryTab.background = null
        deliveryTab.setTextColor(ContextCompat.getColor(deliveryTab.context, R.color.lightTextBlack))
        deliveryUnderline.visibility = INVISIBLE
    }

    private fun hidePickupTabLayout() {
        pickupTabLayout.visibility = GONE
        pickupTab.background = null
        pickupTab.setTextColor(ContextCompat.getColor(pickupTab.context, R.color.lightTextBlack))
        pickupUnderline.visibility = INVISIBLE
    }

    private fun hideDineinTabLayout() {
        dineInTabLayout.visibility = GONE
        dineInTab.background = null
        dineInTab.setTextColor(ContextCompat.getColor(dineInTab.context, R.color.lightTextBlack))
        dineInUnderline.visibility = INVISIBLE
    }

    private fun showDineInTabLayout() {
        dineInTabLayout.visibility = VISIBLE
        dineInTab.background = ContextCompat.getDrawable(dineInTab.context, R.drawable.ic_background_black_round_button)
        dineInTab.setTextColor(ContextCompat.getColor(dineInTab.context, R.color.lightestBrown))
        dineInUnderline.visibility = VISIBLE
    }

    private fun showDeliveryTabLayout() {
        deliveryTabLayout.visibility = VISIBLE
        deliveryTab.background = ContextCompat.getDrawable(deliveryTab.context, R.drawable.ic_background_black_round_button)
        deliveryTab.setTextColor(ContextCompat.getColor(deliveryTab.context, R.color.lightestBrown))
        deliveryUnderline.visibility = VISIBLE
    }

    private fun showPickupTabLayout() {
        pickupTabLayout.visibility = VISIBLE
        pickupTab.background = ContextCompat.getDrawable(pickupTab.context, R.drawable.ic_background_black_round_button)
        pickupTab.setTextColor(ContextCompat.getColor(pickupTab.context, R.color.lightestBrown))
        pickupUnderline.visibility = VISIBLE
    }

    // region UI Logic

    private fun showRelevantPickupButton(){
        // With no restaurant loaded, none of the pickup views change.
        val restaurant = viewModel.restaurant
        if (restaurant != null) {
            // Only an explicit false counts as closed, so a null isOpen takes the open branch.
            if (restaurant.isOpen == false){
                pickupStartOrderButton.visibility = View.GONE
                pickupRestaurantIsClosed.visibility = View.VISIBLE
                // When closed, the button shows openMessage in place of the start-order button.
                pickupRestaurantIsClosed.text = restaurant.openMessage
            } else {
                pickupStartOrderButton.visibility = View.VISIBLE
                pickupRestaurantIsClosed.visibility = View.GONE
                val message = restaurant.closeMessage
                // A null or blank closeMessage hides the closes-soon banner rather than showing it
                // empty.
                if(!message.isNullOrBlank()){
                    pickupClosesSoon.visibility = View.VISIBLE
                    pickupCloseMessage.text = restaurant.closeMessage
                } else {
                    pickupClosesSoon.visibility = View.GONE
                }
            }
        }
    }

    // Selects service -> show selected tab layout, hide others
    private fun doOnDineInSelected() {
        showDineInTabLayout()
        hidePickupTabLayout()
        hideDeliveryTabLayout()
    }

    private fun doOnDeliverySelected(){
        showDeliveryTabLayout()
        hidePickupTabLayout()
        hideDineinTabLayout()
    }

    private fun doOnPickupSelected(){
        showPickupTabLayout()
        hideDeliveryTabLayout()
        hideDineinTabLayout()
        // Runs after the tab is shown so the open or closed button state reflects the current
        // restaurant.
        showRelevantPickupButton()
    }

    // Service unavailable: reward value cleared, icon and tab dimmed and disabled, unavailable label shown
    private fun doOnDeliveryUnavailable(){
        deliveryRewardValue.text = "- -"
        deliveryImage.alpha = 0.5f
        deliveryImage.isEnabled = false
        deliveryTab.isEnabled = false
        deliveryTab.alpha = 0.5f
        deliveryUnavailable.visibility = View.VISIBLE
    }

    private fun doOnDineInUnavailable(dineInText: String = "", availabilityWindowText: String = ""){
        dineInRewardValue.text = "- -"

        // Show message based on experiment status
        RemoteConfigUtility.isExpandedAvailabilityAbTestEnabled { configToView ->
            when (configToView) {
                RemoteConfigUtility.ConfigVariants.VariantA -> {
                    dineInNotAvailable.text = dineInText
                    dineInNotAvailableWindow.text = availabilityWindowText
                    dineInNotAvailable.visibility = View.VISIBLE
                    dineInNotAvailableWindow.visibility = View.VISIBLE
                    dineInNoAvailabilityMessage.visibility = View.VISIBLE
                }
                else -> {
                    dineInNoAvailability.visibility = View.VISIBLE
                    // The newline puts the availability window on its own line under the dine-in
                    // text.
                    dineInNoAvailability.setNoDineInText(dineInText + "\n", availabilityWindowText)
                }
            }
        }

        // Time slots and walk-in buttons and badges are hidden whatever variant the callback
        // reports.
        timeSlotsRecyclerView.visibility = View.GONE
        walkInNowSlot.visibility = View.GONE
        walkInNowSlotPercentageBadge.visibility = View.GONE
        walkInSlot.visibility = View.GONE
        walkInSlotPercentageBadge.visibility = View.GONE
    }

    // Service unavailable: reward value cleared, icon and tab dimmed and disabled, unavailable label shown
    private fun doOnPickupUnavailable(){
        pickupRewardValue.text = "- -"
        pickupImage.alpha = 0.5f
        pickupImage.isEnabled = false
        pickupTab.isEnabled = false
        pickupTab.alpha = 0.5f
        pickupUnavailable.visibility = View.VISIBLE
    }

    private fun getOpeningHours(){
        // Only requests the data; this method updates no views.
        viewModel.getOpeningHoursData()
    }

    private fun setViewsVisibility() {
        linearLayoutGetDirection.visibility = View.VISIBLE
        linearLayoutMenu.visibility = View.VISIBLE
        linearLayoutWalkInHours.visibility = View.VISIBLE
        linearLayoutReviews.visibility = View.VISIBLE

        // Baseline shows the service row and hides share; VariantA does the reverse. Any other
        // variant leaves both as they were.
        RemoteConfigUtility.isShareRDPVariantEnabled { config ->
            when (config) {
                RemoteConfigUtility.ConfigVariants.Baseline -> {
                    // Safe calls skip the change when either view is null.
                    imageViewShareRestaurant?.visibility = View.GONE
                    dineInDeliveryPickupRow?.visibility = View.VISIBLE
                }
                RemoteConfigUtility.ConfigVariants.VariantA -> {
                    dineInDeliveryPickupRow?.visibility = View.GONE
                    imageViewShareRestaurant?.visibility = View.VISIBLE
                }
                else -> {}
            }
        }
    }
    // endregion UI Logic

    // region Listeners

    override fun setListeners(view: View) {

        imageViewDownArrow.setOnSafeClickListener {
            // State-loss dismissal lets the arrow close the sheet even after the host has saved
            // its state, without throwing.
            dismissAllowingStateLoss()
        }

        // The browser opens only for a non-empty Yelp URL while the fragment is attached. Any
        // exception from the launch, such as no app handling ACTION_VIEW, is caught so the tap
        // never crashes the sheet.
        constraintLayoutYelpRating?.setOnSafeClickListener {
            try {
                val businessModel = viewModel.restaurant
                if (businessModel?.yelpBusinessUrl != null && businessModel.yelpBusinessUrl.isNotEmpty()) {
                    if (isAdded) {
                        activity
                            ?.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(businessModel.yelpBusinessUrl)))
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // The favorite state is toggled from its current value. The tap event is logged for both
        // adding and removing.
        imageViewSave?.setOnSafeClickListener {
            with(viewModel) {
                restaurant?.also {
                    if (FavoritesUtility.isBusinessFavorite(it)) removeFromFavorite() else addToFavorite()
                    compoundUtility.logBusinessFavoriteTapEvent(it.id, it.name, it.city.name)
                }
            }
        }

        imageViewShareRestaurant?.setOnSafeClickListener {
            viewModel.restaurant?.let {
                // A share link is requested only when a user id is available. Without one the tap
                // does nothing.
                val currentUserID = viewModel.userId?.toInt()
                if (currentUserID != null) {
                    val parameter = getShareRDPLinkParams(currentUserID, it.id, it.name, it.images.firstOrNull()?.url)
                    viewModel.createShareRDPLink(parameter)
                }
            }
        }

        // The flag flips before the resize runs. The label reads "more..." while the flag is true
        // and "less..." while it is false.
        textViewRestaurantDescriptionMoreLess.setOnSafeClickListener {
            viewMoreFlag = !viewMoreFlag
            if (viewMoreFlag) {
                textViewRestaurantDescriptionUpdateSize()
                textViewRestaurantDescriptionMoreLess.text = "more..."
            } else {
                textViewRestaurantDescriptionUpdateSize()
                textViewRestaurantDescriptionMoreLess.text = "less..."
            }
        }

        imageViewMapImage.setOnSafeClickListener {
            openMap()
        }

        linearLayoutGetDirection.setOnSafeClickListener {
            openMap()
        }

        linearLayoutMenu.setOnSafeClickListener {
            viewModel.restaurant?.let {
                openDialogSheet(
                    WebViewDialogFragment.getInstance(it.menuUrl, true, it.toDataRestaurant()),
                    "WebViewBottomSheet"
                )
            }
        }

        // This collapse state lives in the click closure, so every call to setListeners starts it
        // collapsed again. It flips on every tap, even when there were no hour rows to show, so
        // the next tap runs the collapse branch.
        var isCollapsed = true
        linearLayoutWalkInHours.setOnSafeClickListener {
            if (isCollapsed) {
                // Expanding only happens when there are walk-in hour rows. Otherwise the arrow and
                // the hidden rows stay as they are.
                if (linearLayoutWalkInHoursValue.childCount > 0) {
                    imageViewWalkInHourArrow.setImageResource(R.drawable.ic_down_light_grey)
                    linearLayoutWalkInHoursValue.visibility = View.VISIBLE
                    linearLayoutWalkInHoursDivider.visibility = View.VISIBLE
                }
            } else {
                imageViewWalkInHourArrow.setImageResource(R.drawable.ic_arrow_forward)
                linearLayoutWalkInHoursValue.visibility = View.GONE
                linearLayoutWalkInHoursDivider.visibility = View.GONE
            }
            isCollapsed = !isCollapsed
        }

        linearLayoutReviews.setOnSafeClickListener {
            viewModel.restaurant?.let {
                openDialogSheet(
                    BusinessReviewsDialog.newInstance(it.toDataRestaurant()),
                    "business_review_dialog"
                )
            }
        }

        // The tab label and its icon share one handler, so tapping either selects dine-in.
        // Delivery and pickup below follow the same pattern.
        dineInTab.setOnSafeClickListener {
            doOnDineInSelected()
        }

        dineInImage.setOnSafeClickListener {
            doOnDineInSelected()
        }

        deliveryTab.setOnSafeClickListener {
            doOnDeliverySelected()
        }

        deliveryImage.setOnSafeClickListener {
            doOnDeliverySelected()
        }

        pickupTab.setOnSafeClickListener {
            doOnPickupSelected()
        }

        pickupImage.setOnSafeClickListener {
            doOnPickupSelected()
        }

        // The order type is chosen once, here, from the restaurant loaded when listeners are set.
        // If the restaurant is still null, no order listeners are wired and the analytics type
        // stays null. orderSource is always null in this method.
        val orderSource = Ref.ObjectRef<(() -> Unit)?>()
        val analyticsOrderType = Ref.ObjectRef<String?>()
        viewModel.restaurant?.let { it ->
            when (it.orderProviderType) {
                OrderPreference.PHONE -> {
                    analyticsOrderType.element = "Start a Phone Order"
                    phoneOrderListeners()
                }
                OrderPreference.ONLINE -> {
                    analyticsOrderType.element = "Start an Online Order"
                    onlineOrderListeners()
                }
                // With no order provider set, phone ordering is the fallback. The missing-provider
                // event is logged only when the restaurant offers delivery or pickup.
                OrderPreference.NONE -> {
                    analyticsOrderType.element = "Start a Phone Order"
                    phoneOrderListeners()
                    // Only log the event if pickup or delivery information is available
                    if (it.delivery || it.pickup) {
                        val bundle = Bundle().apply {
                            putString("business_id", it.id.toString())
                            putString("business_name", it.name)
                        }

                        firebaseAnalytics.logEvent("order_provider_type_missing", bundle)
                    }
                }
            }
        }

        // Both how-it-works listeners receive orderSource and analyticsOrderType as they are at
        // this point. A later change to the restaurant's provider type does not reach them.
        deliveryHowItWorks.setOnSafeClickListener(action = DeliveryOnboardingClickListener(this, orderSource, analyticsOrderType))
        pickupHowItWorks.setOnSafeClickListener(action = PickupOnboardingClickListener(this, orderSource, analyticsOrderType))

        earnRewardsTitle.setOnSafeClickListener {
            openBottomSheet(
                EarnSeatedRewardsBottomSheet.newInstance(),
                "EarnSeatedRewardsBottomSheet"
            )
        }

        pickupMenu.setOnSafeClickListener {
            viewModel.restaurant?.let {
                openDialogSheet(WebViewDialogFragment.getInstance(it.pickupUrl, true, it.toDataRestaurant()),
                    "WebViewBottomSheet")
            }
        }

        deliveryMenu.setOnSafeClickListener {
            viewModel.restaurant?.let {
                val dialog = WebViewDialogFragment.getInstance(it.deliveryUrl, true, it.toDataRestaurant())
                openDialogSheet(dialog, "WebViewBottomSheet")
            }
        }

        locationView.setOnSafeClickListener {
            openBottomSheet(LocationBottomSheet.newInstance(AddressType.Delivery), LocationBottomSheet.TAG)
        }

        // The click is logged before the null check on the restaurant, so it is recorded with null
        // fields when no restaurant is loaded.
        dineInNoAvailabilityMessage.setOnSafeClickListener {
            amplitudeUtility.logViewAllAvailabilityClick(
                viewModel.restaurant?.name,
                viewModel.restaurant?.id,
                viewModel.restaurant?.city?.name,
                "restaurant_details"
            )
            viewModel.restaurant?.let {
                // This calendar is shown on the host activity's fragment manager, which needs the
                // context to be an AppCompatActivity.
                ExpandedAvailabilityCalendarBottomSheet
                    .newInstance(it)
                    .show((context as AppCompatActivity).supportFragmentManager, "expanded_availability_calendar_bottom_sheet")
            }
        }

        // The walk-in info screen view is logged after the sheet is opened.
        availableSameDayOnlyButton.setOnSafeClickListener {
            openBottomSheet(
                RestaurantDetailPageWalkInUnavailabilityBottomSheet.newInstance(),
                "restaurant_detail_page_walk_in_unavailability_bottom_sheet"
            )
            compoundUtility.logWalkInInfoScreenView(CompoundConstants.WalkInInfoScreenViewEventAttributes.rdp.rawValue)
        }
    }

    /**
     * Both listener setters bind the same two buttons, so whichever of these runs decides whether
     * a click starts a phone order or an online order.
     */
    private fun phoneOrderListeners() {
        deliveryStartOrderButton.setOnSafeClickListener { phoneOrderDelivery() }
        pickupStartOrderButton.setOnSafeClickListener { phoneOrderPickup() }
    }

    private fun onlineOrderListeners() {
        deliveryStartOrderButton.setOnSafeClickListener { onlineOrderDelivery() }
        pickupStartOrderButton.setOnSafeClickListener { onlineOrderPickup() }
    }


    /**
     * Does nothing at all when the restaurant is not loaded or its delivery URL is empty. No page
     * opens, no event is logged and the user gets no message.
     */
    internal fun onlineOrderDelivery() {
        viewModel.restaurant?.let {
            if (it.deliveryUrl != "") {
                // Opening the page is handed to the remote-config callback in
                // showProgressBarOrInterruptProgressBar. So the page may open after the events
                // below are logged.
                showProgressBarOrInterruptProgressBar(
                    it.deliveryUrl
                )
                viewModel.createDeliveryOrderIntent(
                    OrderSource.ONLINE,
                    addressLatitude,
                    addressLongitude
                )
                firebaseUtility.logBookingInitiatedFromRDPEvent(
                    businessId = it.id,
                    businessName = it.name,
                    businessCity = it.city.name,
                    whereSource = if (SeatedDDTPickerView.isDineInSelected()) {
                        "dine_in"
                    } else {
                        if (SeatedDDTPickerView.isDeliverySelected()) "delivery" else "pickup"
                    },
                    date = if (SeatedDDTPickerView.isDineInSelected()) {
                        PickerUtilityValues.getDate()
                    } else null,
                    time = if (SeatedDDTPickerView.isDineInSelected()) {
                        PickerUtilityValues.getTime()
                    } else null,
                    partySize = if (SeatedDDTPickerView.isDineInSelected()) {
                        PickerUtility.partySize
                    } else null,
                )

                amplitudeUtility.sendOrderIntentEvent(
                    AmplitudeConstants.OrderIntentOrderType.onlineOrder,
                    intentSource = viewModel.orderIntentSource
                )
                brazeUtility.logBrazeEventSahOrderClick(
                    businessObj = it,
                    orderSource = OrderSource.ONLINE.name,
                    orderType = OrderType.DELIVERY.name
                )

                // Online clicks log this generic event plus "SaH_order_click_online", which is
                // logged earlier inside showProgressBarOrInterruptProgressBar.
                firebaseAnalytics.logEvent("SaH_order_click", Bundle.EMPTY)
            }
        }
    }

    /**
     * Same flow as onlineOrderDelivery but keyed on the pickup URL. An empty pickup URL makes the
     * click a silent no-op.
     */
    internal fun onlineOrderPickup() {
        viewModel.restaurant?.let {
            if (it.pickupUrl != "") {
                showProgressBarOrInterruptProgressBar(
                    it.pickupUrl
                )
                viewModel.createPickUpOrderIntent(OrderSource.ONLINE)
                firebaseUtility.logBookingInitiatedFromRDPEvent(
                    businessId = it.id,
                    businessName = it.name,
                    businessCity = it.city.name,
                    whereSource = if (SeatedDDTPickerView.isDineInSelected()) {
                        "dine_in"
                    } else {
                        if (SeatedDDTPickerView.isDeliverySelected()) "delivery" else "pickup"
                    },
                    date = if (SeatedDDTPickerView.isDineInSelected()) {
                        PickerUtilityValues.getDate()
                    } else null,
                    time = if (SeatedDDTPickerView.isDineInSelected()) {
                        PickerUtilityValues.getTime()
                    } else null,
                    partySize = if (SeatedDDTPickerView.isDineInSelected()) {
                        PickerUtility.partySize
                    } else null,
                )

                amplitudeUtility.sendOrderIntentEvent(
                    AmplitudeConstants.OrderIntentOrderType.onlineOrder,
                    intentSource = viewModel.orderIntentSource
                )
                brazeUtility.logBrazeEventSahOrderClick(
                    businessObj = it,
                    orderSource = OrderSource.ONLINE.name,
                    orderType = OrderType.PICKUP.name
                )

                firebaseAnalytics.logEvent("SaH_order_click", Bundle.EMPTY)
            }
        }
    }

    /**
     * Phone orders need no URL. They log the same events as online orders and then open the
     * options sheet.
     */
    internal fun phoneOrderPickup() {
        viewModel.restaurant?.let {
            viewModel.createPickUpOrderIntent(OrderSource.PHONE_CALL)
            firebaseUtility.logBookingInitiatedFromRDPEvent(
                businessId = it.id,
                businessName = it.name,
                businessCity = it.city.name,
                whereSource = if (SeatedDDTPickerView.isDineInSelected()) {
                    "dine_in"
                } else {
                    if (SeatedDDTPickerView.isDeliverySelected()) "delivery" else "pickup"
                },
                date = if (SeatedDDTPickerView.isDineInSelected()) {
                    PickerUtilityValues.getDate()
                } else null,
                time = if (SeatedDDTPickerView.isDineInSelected()) {
                    PickerUtilityValues.getTime()
                } else null,
                partySize = if (SeatedDDTPickerView.isDineInSelected()) {
                    PickerUtility.partySize
                } else null,
            )

            amplitudeUtility.sendOrderIntentEvent(
                AmplitudeConstants.OrderIntentOrderType.phoneOrder,
                intentSource = viewModel.orderIntentSource
            )
            brazeUtility.logBrazeEventSahOrderClick(
                businessObj = it,
                orderSource = OrderSource.PHONE_CALL.name,
                orderType = OrderType.PICKUP.name
            )
            firebaseAnalytics.logEvent("SaH_order_click", Bundle.EMPTY)
            openBottomSheet(
                StartAnOrderOptionsBottomSheet.newInstance(SeatedDDTPickerView.DDTSelection.PICKUP.name),
                "StartAnOrderOptionsBottomSheet"
            )
        }
    }

    internal fun phoneOrderDelivery() {
        viewModel.restaurant?.let {
            viewModel.createDeliveryOrderIntent(
                OrderSource.PHONE_CALL,
                addressLatitude,
                addressLongitude
            )
            firebaseUtility.logBookingInitiatedFromRDPEvent(
                businessId = it.id,
                businessName = it.name,
                businessCity = it.city.name,
                whereSource = if (SeatedDDTPickerView.isDineInSelected()) {
                    "dine_in"
                } else {
                    if (SeatedDDTPickerView.isDeliverySelected()) "delivery" else "pickup"
                },
                date = if (SeatedDDTPickerView.isDineInSelected()) {
                    PickerUtilityValues.getDate()
                } else null,
                time = if (SeatedDDTPickerView.isDineInSelected()) {
                    PickerUtilityValues.getTime()
                } else null,
                partySize = if (SeatedDDTPickerView.isDineInSelected()) {
                    PickerUtility.partySize
                } else null,
            )

            amplitudeUtility.sendOrderIntentEvent(
                AmplitudeConstants.OrderIntentOrderType.phoneOrder,
                intentSource = viewModel.orderIntentSource
            )
            brazeUtility.logBrazeEventSahOrderClick(
                businessObj = it,
                orderSource = OrderSource.PHONE_CALL.name,
                orderType = OrderType.DELIVERY.name
            )
            firebaseAnalytics.logEvent("SaH_order_click", Bundle.EMPTY)
            openBottomSheet(
                StartAnOrderOptionsBottomSheet.newInstance(SeatedDDTPickerView.DDTSelection.DELIVERY.name),
                "StartAnOrderOptionsBottomSheet"
            )
        }
    }


    private fun showProgressBarOrInterruptProgressBar(url: String) {
        // Without an activity, nothing is logged and nothing opens.
        activity?.let { activity ->
            firebaseAnalytics.logEvent("SaH_order_click_online", Bundle.EMPTY)
            // Remote config decides whether a redirect notice comes first; the order page opens afterwards
            RemoteConfigUtility.shouldShowYouAreRedirectedDialogConfig(activity, OrderUrlInterruptCallback(activity, this, url))
        }
    }

    override fun onCallRestaurantPressed() {
        viewModel.restaurant?.let { restaurant ->
            if (restaurant.phoneNumbers.isNullOrEmpty()
                    .not()) {
                // With more than one number the user picks one in a chooser. With exactly one it
                // is dialled straight away; index 0 exists because the list was checked as
                // non-empty.
                if (restaurant.phoneNumbers.count() > 1) {
                    openBottomSheet(
                        PhoneNumbersBottomSheet.newInstance(restaurant.toDataRestaurant()),
                        "PhoneNumbersBottomSheet"
                    )
                } else {
                    onPhoneNumberSelected(restaurant.toDataRestaurant().phoneNumbers[0])
                }
            } else {
                // A null or empty number list shows an alert instead of dialling.
                this.activity
                    ?.let {
                        val description: String = getString(R.string.no_phone_number_found)
                        val alert = SeatedMessageDialog.newInstance(it, R.string.alert, description)
                        alert.show()
                    }
            }
        }
    }

    override fun onPhoneNumberSelected(phoneNumber: BusinessPhoneNumber) {
        // ACTION_DIAL only fills in the dialer and does not place the call, so no call permission
        // is needed.
        val callIntent = Intent(Intent.ACTION_DIAL)
        callIntent.data =
            Uri.parse("tel:+" + phoneNumber.phonePrefix + phoneNumber.phoneNumber)
        // The activity is only started while the fragment is attached.
        if (isAdded)
            activity?.startActivity(callIntent)
    }

    override fun onViewMenuPressed(type: String) {
        viewModel.restaurant?.let { restaurant ->
            val url = when (type) {
                SeatedDDTPickerView.DDTSelection.DELIVERY.name -> restaurant.deliveryUrl
                SeatedDDTPickerView.DDTSelection.PICKUP.name -> restaurant.pickupUrl
                else -> ""
            }
            if (url != "") {
                openDialogSheet(
                    WebViewDialogFragment.getInstance(url, true, restaurant.toDataRestaurant()),
                    "WebViewBottomSheet"
                )
            } else {
                this.activity?.let {
                    val description: String = getString(R.string.no_url_found)
                    val alert = SeatedMessageDialog.newInstance(it, R.string.alert, description)
                    alert.show()
                }
            }
        }
    }

    internal fun openOrderUrl(url: String) {
        // The URL is first passed through SeatedUtils.returnValidatedUrl.
        if (isAdded && activity != null) {
            activity?.let {
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(SeatedUtils.returnValidatedUrl(url)))
                // When no app can handle the intent, nothing is started and no message is shown.
                // This also avoids an ActivityNotFoundException from startActivity.
                if (intent.resolveActivity(it.packageManager) != null) {
                    it.startActivity(intent)
                }
            }
        }
    }

    /*------------------------------------------ DDT Section -------------------------------------*/

    override fun onPartSizeChanged() {
        // Each picker change reloads time slots for the new selection, but only once a restaurant
        // is loaded.
        viewModel.restaurant?.let {
            showProgressBar()
            viewModel.getTimeSlotsData(this)
        }
    }

    override fun onDateChanged() {
        viewModel.restaurant?.let {
            // Date and time changes redraw the picker before fetching; a party size change does
            // not.
            dateTimePickerView.updateView()
            showProgressBar()
            viewModel.getTimeSlotsData(this)
        }
    }

    override fun onTimeChanged() {
        viewModel.restaurant?.let {
            dateTimePickerView.updateView()
            showProgressBar()
            viewModel.getTimeSlotsData(this)
        }
    }




    /*------------------------------------- Utility Functions ------------------------------------*/

    private fun getOpeningHoursString(hours: List<String>): String {
        // Joins the lines with "\n" and adds no trailing newline. For example, ["Mon 9-5", "Tue
        // 9-5"] gives "Mon 9-5\nTue 9-5", and an empty list gives "".
        val sb = StringBuilder()

        for ((index, i) in hours.withIndex()) {
            sb.append(i)
            if (index != hours.size - 1) {
                sb.append("\n")
            }
        }
        return sb.toString()
    }

    fun getShareRDPLinkParams(
        userID: Int,
        businessID: Int,
        businessName: String,
        imageURL: String?
    ): MutableMap<String, Any> {
        val myMap = mutableMapOf<String, Any>()
        myMap["userId"] = userID
        // The campaign holds the id as a string, for example 42 becomes "42".
        // navigate_to_business_id keeps the Int.
        myMap["campaign"] = "$businessID"
        myMap["feature"] =
            BranchConstants.BranchAnalyticsFeatureTypes.rdpShare.rawValue
        myMap["navigate_to_business_id"] = businessID
        // The escaped "\$" makes the key literally "$og_title" rather than a string template.
        myMap["\$og_title"] = "$businessName is on Seated!"
        myMap["\$og_description"] = "Check them out and get rewards ✨"

        // The image key is left out entirely when imageURL is null, because the map holds non-null
        // values only.
        imageURL?.let { myMap["\$og_image_url"] = it }
        return myMap
    }

    /**
     * Every observer receives an RxJava Notification. A value means onNext, an error means
     * onError, and both null means completion. Errors are cast to SeatedNetworkErrorModel, so any
     * other error type throws here.
     */
    override fun setObservers(view: View) {
        viewModel.deliveryStatusObservable.observe(this, object : Observer<Notification<Boolean>> {
            override fun onChanged(t: Notification<Boolean>) {
                if (t.error != null) {
                    doOnError(t.error as SeatedNetworkErrorModel, null)
                } else {
                    doOnDeliveryStatusFetched()
                }
            }

        })

        lifecycleScope.launch { viewModel.businessOpeningHoursObservable.collect { it.asNotification()?.let(object : Observer<Notification<BusinessOpeningHoursResponse>> {
            override fun onChanged(t: Notification<BusinessOpeningHoursResponse>) {
                if (t.value != null) {
                    setOpeningHours(t.value!!)
                } else {
                    if (t.error != null) {
                        doOnError(t.error as SeatedNetworkErrorModel, null)
                    }
                }
            }
        }::onChanged) } }

        viewModel.addToFavoriteObservable.observe(this, object : Observer<Notification<Boolean>> {
            override fun onChanged(t: Notification<Boolean>) {
                if (t.error != null) {
                    doOnError(t.error as SeatedNetworkErrorModel, null)
                } else {
                    imageViewSave?.setImageResource(R.drawable.ic_save_filled)
                }
            }
        })

        viewModel.removeFromFavoriteObservable.observe(this, object : Observer<Notification<Boolean>> {
            override fun onChanged(t: Notification<Boolean>) {
                if (t.error != null) {
                    doOnError(t.error as SeatedNetworkErrorModel, null)
                } else {
                    imageViewSave?.setImageResource(R.drawable.ic_save)
                }
            }
        })

        lifecycleScope.launch { viewModel.reservationTypeSharedFlow.collect { it.asNotification()?.let(object : Observer<Notification<Booking>> {
            override fun onChanged(t: Notification<Booking>) {
                if (t.value != null) {
                    doOnReservationTypeFetched(t.value!!)
                } else {
                    if (t.error != null) {
                        doOnError(t.error as SeatedNetworkErrorModel, null)
                    } else {
                        context?.let { SeatedMessageDialog.newInstance(it, R.string.error, "Error connecting server") }
                    }
                }

                // Runs for every outcome, including value, error and completion, so the progress
                // bar never stays up.
                hideProgressBar()
            }

        }::onChanged) } }

        viewModel.timeSlotsObservable.observe(this) { it.asNotification()?.let(object : Observer<Notification<SlotsContainerDTO>> {
            override fun onChanged(t: Notification<SlotsContainerDTO>) {
                if (t.error == null && t.value != null) {
                    onSlotsSuccessfullyFetchedFromERB(t)
                } else {
                    if (t.error != null) {
                        doOnError(t.error as SeatedNetworkErrorModel, null)
                    }

                    // On any failure the slot data is reset to an empty container before
                    // populateTimeSlots, so slots from an earlier fetch are not drawn again.
                    viewModel.setTimeSlotData(SlotsContainerDTO())
                    populateTimeSlots()
                }
            }

        }::onChanged) }

        lifecycleScope.launch { viewModel.referralCodeRequestObservable.collect { it.asNotification()?.let(object : Observer<Notification<ShareRDPPromoCodeByReferrerLinkResponse>> {
            override fun onChanged(response: Notification<ShareRDPPromoCodeByReferrerLinkResponse>) {
                // With no restaurant loaded, nothing is shared or logged.
                viewModel.restaurant?.let { restaurant ->
                    val fallbackUrl = restaurant.branchNavigationLink
                    // The restaurant's own branch link is used when the referral request failed or
                    // returned no value.
                    val branchLink = if (response.error != null || response.value == null) fallbackUrl else response.value!!.url

                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    // A "$" followed by a digit is not a Kotlin template, so "$30" stays literal
                    // text.
                    val sharingBody = "${restaurant.name} is on Dinewell! Use this link to check them out, and get up to 30% back at local restaurants. If you're not already on Dinewell, you'll get an extra $30 reward on your first order for signing up: ${branchLink}"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, sharingBody)
                    shareIntent.putExtra(Intent.EXTRA_TITLE, restaurant.name)

                    // Attach the logo as a shared image through the FileProvider
                    context?.let { context ->
                        val bm = BitmapFactory.decodeResource(resources, R.drawable.ic_seated_logo_thumbnail)

                        // The logo is written to the cache directory under imageCacheDir. The file
                        // must lie inside a path the FileProvider for authority exposes, or
                        // getUriForFile throws IllegalArgumentException.
                        val cachePath = File(context.cacheDir, imageCacheDir)
                        cachePath.mkdirs()

                        val stream = FileOutputStream("$cachePath/$imageFile")
                        // PNG is lossless, so the quality value 100 has no effect.
                        bm.compress(Bitmap.CompressFormat.PNG, 100, stream)
                        stream.close()

                        // Rebuilds the same path the PNG was just written to.
                        val imagePath = File(context.cacheDir, imageCacheDir)
                        val newFile = File(imagePath, imageFile)
                        val contentUri = FileProvider.getUriForFile(context, authority, newFile)

                        // The ClipData together with the read-grant flag lets the app the user
                        // picks open the content URI. Assigning flags replaces any flags set
                        // earlier.
                        shareIntent.clipData = ClipData.newUri(context.contentResolver, null, contentUri)
                        shareIntent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                    }

                    // These static fields are filled before the chooser opens so that
                    // ApplicationSelectorReceiver can read them once the user picks a target.
                    ApplicationSelectorReceiverEventParams.businessId = restaurant.id
                    ApplicationSelectorReceiverEventParams.businessName = restaurant.name
                    ApplicationSelectorReceiverEventParams.businessCity = restaurant.city.name
                    ApplicationSelectorReceiverEventParams.selectedModalityType = when {
                        SeatedDDTPickerView.isDineInSelected() -> "dine_in"
                        SeatedDDTPickerView.isDeliverySelected() -> "delivery"
                        else -> "pickup"
                    }
                    // Date, time and party size are only recorded for dine-in.
                    if (SeatedDDTPickerView.isDineInSelected()) {
                        ApplicationSelectorReceiverEventParams.pickerDate = PickerUtilityValues.getDate()
                        ApplicationSelectorReceiverEventParams.pickerPartySize = PickerUtility.partySize
                        ApplicationSelectorReceiverEventParams.pickerTime = PickerUtilityValues.getTime()
                    }

                    val intent = Intent(context, ApplicationSelectorReceiver::class.java)
                    val pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_MUTABLE else 0)

                    // The IntentSender is fired after the user picks a target in the chooser,
                    // which delivers the broadcast to ApplicationSelectorReceiver.
                    startActivity(Intent.createChooser(shareIntent, null, pendingIntent.intentSender))

                    // Logged when the chooser opens, whatever target is picked. The modality
                    // mapping must match the one stored for the receiver above.
                    compoundUtility.logRestaurantShareTapEvent(
                        restaurant.id,
                        restaurant.name,
                        restaurant.city.name,
                        when {
                            SeatedDDTPickerView.isDineInSelected() -> "dine_in"
                            SeatedDDTPickerView.isDeliverySelected() -> "delivery"
                            else -> "pickup"
                        },
                        if (SeatedDDTPickerView.isDineInSelected()) PickerUtilityValues.getDate() else null,
                        if (SeatedDDTPickerView.isDineInSelected()) PickerUtilityValues.getTime() else null,
                        if (SeatedDDTPickerView.isDineInSelected()) PickerUtility.partySize else null
                    )
                }
            }
        }::onChanged) } }
    }

    // The current view model answers with Resource; the observers above take the Notification the old one sent.
    private fun <T : Any> Resource<T>.asNotification(): Notification<T>? = when (this) {
        is Resource.Success -> Notification.createOnNext(data)
        is Resource.Failure -> Notification.createOnError(throwable)
        is Resource.Loading -> null
    }

    private fun setOpeningHours(openingHours: BusinessOpeningHoursResponse) {
        // isAdded ensures context is non-null. Otherwise the cast of a null getSystemService
        // result to LayoutInflater would throw.
        if (isAdded) {
            val infalter = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // A row is added only for days with hours, appended Monday through Sunday. Existing
            // rows are never removed, so each emission appends a new set.
            if (openingHours.monday.isNotEmpty()) {
                // Inflated with a null root, so the row's root layout_ attributes are not applied.
                val view = infalter.inflate(R.layout.business_opening_hours_view, null, false)
                view.findViewById<TextView>(R.id.textViewDay).text = "Monday"
                view.findViewById<TextView>(R.id.textViewHours).text = getOpeningHoursString(openingHours.monday)
                linearLayoutWalkInHoursValue.addView(view)
            }

            if (openingHours.tuesday.isNotEmpty()) {
                val view = infalter.inflate(R.layout.business_opening_hours_view, null, false)
                view.findViewById<TextView>(R.id.textViewDay).text = "Tuesday"
                view.findViewById<TextView>(R.id.textViewHours).text = getOpeningHoursString(openingHours.tuesday)
                linearLayoutWalkInHoursValue.addView(view)
            }

            if (openingHours.wednesday.isNotEmpty()) {
                val view = infalter.inflate(R.layout.business_opening_hours_view, null, false)
                view.findViewById<TextView>(R.id.textViewDay).text = "Wednesday"
                view.findViewById<TextView>(R.id.textViewHours).text = getOpeningHoursString(openingHours.wednesday)
                linearLayoutWalkInHoursValue.addView(view)
            }

            if (openingHours.thursday.isNotEmpty()) {
                val view = infalter.inflate(R.layout.business_opening_hours_view, null, false)
                view.findViewById<TextView>(R.id.textViewDay).text = "Thursday"
                view.findViewById<TextView>(R.id.textViewHours).text = getOpeningHoursString(openingHours.thursday)
                linearLayoutWalkInHoursValue.addView(view)
            }

            if (openingHours.friday.isNotEmpty()) {
                val view = infalter.inflate(R.layout.business_opening_hours_view, null, false)
                view.findViewById<TextView>(R.id.textViewDay).text = "Friday"
                view.findViewById<TextView>(R.id.textViewHours).text = getOpeningHoursString(openingHours.friday)
                linearLayoutWalkInHoursValue.addView(view)
            }

            if (openingHours.saturday.isNotEmpty()) {
                val view = infalter.inflate(R.layout.business_opening_hours_view, null, false)
                view.findViewById<TextView>(R.id.textViewDay).text = "Saturday"
                view.findViewById<TextView>(R.id.textViewHours).text = getOpeningHoursString(openingHours.saturday)
                linearLayoutWalkInHoursValue.addView(view)
            }

            if (openingHours.sunday.isNotEmpty()) {
                val view = infalter.inflate(R.layout.business_opening_hours_view, null, false)
                view.findViewById<TextView>(R.id.textViewDay).text = "Sunday"
                view.findViewById<TextView>(R.id.textViewHours).text = getOpeningHoursString(openingHours.sunday)
                linearLayoutWalkInHoursValue.addView(view)
            }
        }
    }

    // The collector of the previous fetch is cancelled, so only the latest fetch applies ERB results.
    private var erbSlotsCollector: Job? = null

    private fun onSlotsSuccessfullyFetchedFromERB(slotData: Notification<SlotsContainerDTO>) {
        // Only an onNext notification carries a value. An error or completion notification would
        // throw here and at each later value!!.
        viewModel.slotData = slotData.value!!
        erbSlotsCollector?.cancel()
        erbSlotsCollector = viewModel.onSlotDataResponseFromERB.collectLatest(lifecycleScope) { erbResource ->
            val erbSlots = (erbResource as? Resource.Success)?.data
            val timeSlots = this.viewModel.restaurant?.validRestaurantSlots(erbSlots)
            if (timeSlots.isNullOrEmpty()) {
                // The fallback messages are filled in only when the server sent none. An existing
                // unavailability message is kept as is.
                if (slotData.value!!.unavailabilityMessage == null) {
                    slotData.value!!.unavailabilityMessage = Constants.noOTSlotMessage.txt1.rawValue
                    slotData.value!!.unavailabilityWindowMessage = Constants.noOTSlotMessage.txt2.rawValue
                    viewModel.slotData = slotData.value!!
                }
            } else {
                // The server's slot list is replaced with the subset that validRestaurantSlots
                // accepts for this restaurant.
                slotData.value!!.reservationSlots = timeSlots
                viewModel.slotData = slotData.value!!
            }
            populateTimeSlots()
            hideProgressBar()
        }
        // The first render uses the unfiltered slot data. The callback above renders again once
        // ERB slots arrive.
        populateTimeSlots()
        hideProgressBar()
    }

    internal fun openConfirmReservationBottomSheet(
        selection: String,
        seatingPreference: SeatingPreference,
        isForceOpen: Boolean
    ) {
        // Does nothing when no time slot is selected. The restaurant must be non-null here.
        viewModel.selectedTimeSlot?.let { selectedTimeSlot ->
            this.openBottomSheet(
                ReservationSeatingPreferenceBottomSheet.newInstance(
                    ::openRequestReservationBottomSheet,
                    viewModel.restaurant!!.toDataRestaurant(),
                    selectedTimeSlot,
                    selection,
                    seatingPreference,
                    isForceOpen,
                    AmplitudeConstants.ReservationIntentSource.rdp
                ),
                "reservation_bottom_sheet_fragment"
            )
        }
    }

    internal fun openRequestReservationBottomSheet(
        selection: String,
        seatingPreference: SeatingPreference,
        isForceOpen: Boolean
    ) {
        viewModel.selectedTimeSlot?.let { selectedTimeSlot ->
            this.openBottomSheet(
                PendingReservationSeatingPreferenceBottomSheet.newInstance(
                    ::openConfirmReservationBottomSheet,
                    viewModel.restaurant!!.toDataRestaurant(),
                    selectedTimeSlot,
                    selection,
                    seatingPreference,
                    isForceOpen,
                    AmplitudeConstants.ReservationIntentSource.rdp
                ),
                "pending_reservation_bottom_sheet_fragment"
            )
        }
    }

    private fun doOnReservationTypeFetched(booking: Booking) {
        // Nothing opens unless both a restaurant and a selected time slot exist.
        viewModel.restaurant?.let { restaurant ->
            viewModel.selectedTimeSlot?.let { selectedTimeSlot ->
                RemoteConfigUtility.getCityOrCurrentDDTSelectionFromFirebaseConfig(viewModel.restaurant?.neighborhood?.cityId,
                    DoOnReservationTypeFetchedLambda(selectedTimeSlot, restaurant.toDataRestaurant(), this, booking))
            }
        }
    }

    private fun textViewRestaurantDescriptionUpdateSize() {
        // True means the collapsed state, limited to 4 lines with an ellipsis at the end.
        if (viewMoreFlag) {
            textViewRestaurantDescription.ellipsize = TextUtils.TruncateAt.END
            textViewRestaurantDescription.maxLines = 4
            // Width is capped at the screen width and height is unspecified, so lineCount reflects
            // the whole text rather than a clipped height.
            val wms = View.MeasureSpec.makeMeasureSpec(
                resources.displayMetrics.widthPixels,
                View.MeasureSpec.AT_MOST
            )
            val hms = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
            val maxLines = textViewRestaurantDescription.maxLines
            if (maxLines >= 0 && maxLines != Int.MAX_VALUE) {
                // Measure with one extra line to find out whether the text fits; if so the more/less toggle is hidden
                textViewRestaurantDescription.maxLines = maxLines + 1
                textViewRestaurantDescription.measure(wms, hms)
                if (textViewRestaurantDescription.lineCount <= maxLines) {
                    textViewRestaurantDescriptionMoreLess.visibility = View.GONE
                } else {
                    textViewRestaurantDescription.maxLines = maxLines
                }
            }
        } else {
            // Expanded: no ellipsis and no line limit.
            textViewRestaurantDescription.ellipsize = null
            textViewRestaurantDescription.maxLines = Int.MAX_VALUE
        }
    }

    private fun openMap() {
        // Skipped when the fragment is detached, since there is no activity to launch from.
        if (!this.isAdded) {
            return
        }
        // startActivity throws ActivityNotFoundException when no app handles geo URIs. It is
        // caught and only printed.
        try {
            viewModel.restaurant?.let {
                // Locale.ENGLISH keeps the decimal separator a dot, and %f prints six decimals.
                // For example, 40.7128,-74.006 gives
                // "geo:40.712800,-74.006000?q=40.712800,-74.006000(Name)".
                val geoUri = String.format(
                    Locale.ENGLISH,
                    "geo:%f,%f?q=%f,%f(%s)",
                    it.latitude,
                    it.longitude,
                    it.latitude,
                    it.longitude,
                    it.name
                )
                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(geoUri))
                activity?.let { lifecycleActivity ->
                    lifecycleActivity.startActivity(intent)
                }
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    override fun onReservationCompleted() {
        // Allows state loss so that dismissing after state has been saved does not throw.
        dismissAllowingStateLoss()
    }

    private fun businessSeatingOptionsFirebaseParam(restaurant: com.bribenor.data.dto.Restaurant): String {
        return when (restaurant.availableSeatingOption) {
            SeatingPreference.INDOOR -> "Indoor Only"
            SeatingPreference.OUTDOOR -> "Outdoor Only"
            SeatingPreference.BOTH -> "Indoor + Outdoor"
            else -> "Unknown"
        }
    }

    internal fun onTimeSlotClicked(
        type: RestaurantTimeSlotType,
        restaurant: com.bribenor.data.dto.Restaurant,
        timeSlot: RestaurantTimeSlots
    ) {
        val bundle = Bundle()
        bundle.putString("business_seating_options", businessSeatingOptionsFirebaseParam(restaurant))
        firebaseUtility.logBookingInitiatedFromRDPEvent(restaurant.id,
            restaurant.name,
            restaurant.city.name,
            if (SeatedDDTPickerView.isDineInSelected()) "dine_in" else if(SeatedDDTPickerView.isDeliverySelected()) "delivery" else "pickup",
            if (SeatedDDTPickerView.isDineInSelected()) PickerUtilityValues.getDate() else null,
            if (SeatedDDTPickerView.isDineInSelected()) PickerUtilityValues.getTime() else null,
            if (SeatedDDTPickerView.isDineInSelected()) PickerUtility.partySize else null
            )
        // Throws if the fragment is no longer attached to an activity.
        FirebaseAnalytics.getInstance(activity!!)
            .logEvent("time_slot_click", bundle)
        when (type) {
            RestaurantTimeSlotType.WalkIn -> {
                // Intent events are logged only when the restaurant has a primary ERB provider.
                // The walk-in sheet opens either way.
                restaurant.primaryErbProvider?.let {
                    amplitudeUtility.logReservationIntentEvent(
                        restaurant.name,
                        restaurant.id,
                        restaurant.city.name,
                        "walk_in",
                        AmplitudeConstants.ReservationIntentSource.rdp,
                        restaurant.isERBSlotsEnabled(),
                        it
                    )
                    userEventsUtility.logReservationIntentEvent(
                        restaurant.name,
                        restaurant.id,
                        restaurant.city.name,
                        "walk_in",
                        UserEventConstants.ReservationIntentSource.rdp,
                        restaurant.isERBSlotsEnabled(),
                        it
                    )
                }

                this.openBottomSheet(
                    WalkInNowV2BottomSheetBooking.newInstance(
                        restaurant,
                        timeSlot,
                        false,
                        AmplitudeConstants.ReservationIntentSource.rdp
                    ),
                    "walk_in_now_v2_bottom_sheet_fragment"
                )
            }
            RestaurantTimeSlotType.WalkInNow -> {
                restaurant.primaryErbProvider?.let {
                    amplitudeUtility.logReservationIntentEvent(
                        restaurant.name,
                        restaurant.id,
                        restaurant.city.name,
                        "walk_in",
                        AmplitudeConstants.ReservationIntentSource.rdp,
                        restaurant.isERBSlotsEnabled(),
                        it
                    )
                    userEventsUtility.logReservationIntentEvent(
                        restaurant.name,
                        restaurant.id,
                        restaurant.city.name,
                        "walk_in",
                        UserEventConstants.ReservationIntentSource.rdp,
                        restaurant.isERBSlotsEnabled(),
                        it
                    )
                }
                activity?.let {
                    FirebaseAnalytics.getInstance(it)
                        .logEvent("walk_in_now_click", Bundle.EMPTY)
                }
                RemoteConfigUtility.isWalkInNowRangesUiActivated { variant ->
                    if (variant == RemoteConfigUtility.ConfigVariants.VariantA)
                        this.openBottomSheet(
                            WalkInNowV2BottomSheetBooking.newInstance(
                                restaurant,
                                timeSlot,
                                true,
                                AmplitudeConstants.ReservationIntentSource.rdp
                            ),
                            "walk_in_now_v2_bottom_sheet_fragment"
                        )
                    else
                        this.openBottomSheet(
                            WalkInNowBottomSheetBooking.newInstance(
                                restaurant,
                                timeSlot,
                                AmplitudeConstants.ReservationIntentSource.rdp
                            ),
                            "walk_in_now_bottom_sheet_fragment"
                        )
                }
            }
            RestaurantTimeSlotType.TimeSlot -> {
                // The progress bar stays up while the reservation type is fetched.
                // doOnReservationTypeFetched hides it before opening a sheet.
                showProgressBar()
                viewModel.getReservationType(timeSlot)
            }
            else -> {
                // do nothing
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.bottom_sheet_restaurant_detail
    }

    private fun populateTimeSlots() {
        val restaurant = viewModel.restaurant
        if (restaurant == null || viewModel.slotData == null) {
            return
        }
        viewModel.rdpOpeningSource?.let {
            restaurant.primaryErbProvider?.let { primaryErbProvider ->
                amplitudeUtility.sendRDPViewEvent(
                    restaurant.name,
                    restaurant.id, restaurant.city.name,
                    it,
                    SeatedDDTPickerView.getCurrentDDTSelectionSnake(),
                    isERBSlotsEnabled = restaurant.isERBSlotsEnabled(),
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
        viewModel.restaurant?.toDataRestaurant()?.let { restaurant ->
            viewModel.slotData?.let { erbSlots ->
                // Remove future walk-ins
                if (erbSlots.isFutureWalkInRemoved &&
                    PickerUtilityValues.getDate() != "Today"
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
                        dineInRewardValue.text = getRewardUpTo(restaurant.maxReward ?: 0)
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
                            walkInNowSlot.setOnClickListener(WalkInNowClickListener(nowSlot, this, erbSlots, restaurant, this))
                            walkInNowSlotPercentageBadge.visibility = VISIBLE
                            // Badge shows the slot's reward as a percent, e.g. 10 becomes "10%".
                            walkInNowSlotPercentageBadge.text = "${nowSlot.rewardPercent}%"
                        } ?: run {
                            // no walk in now slot
                            erbSlots.walkInSlot?.let { laterSlot ->
                                walkInSlot.visibility = VISIBLE
                                walkInSlot.setOnClickListener(WalkInClickListener(laterSlot, this, erbSlots, restaurant, this))
                                walkInSlotPercentageBadge.visibility = VISIBLE
                                walkInSlotPercentageBadge.text = "${laterSlot.rewardPercent}%"
                            }
                        }

                        // The list is made visible only when reservation slots exist; otherwise
                        // it is hidden.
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
                        } ?: run { timeSlotsRecyclerView.visibility = GONE }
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
}
