package com.vc.voco.features.search.views.bottomsheets

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.features.search.listeners.SeatedPartyDateTimePickerListener
import com.vc.voco.features.search.views.SeatedPartyDateTimePickerView

/**
 * This is the detail sheet for one restaurant. It serves as the callback for the party date/time
 * picker and for the order-options, phone-number, location and reservation-booking sheets.
 */
class RestaurantDetailPageBottomSheet : SeatedBottomSheetDialogFragment(),
    SeatedPartyDateTimePickerListener,
    StartAnOrderOptionsBottomSheet.Listener,
    PhoneNumbersBottomSheet.Listener,
    LocationBottomSheet.Listener,
    ReservationBookingMasterBottomSheetDialogFragment.OnReservationComplete {

    //region Variables
    private lateinit var imageViewDownArrow: ImageView
    /**
     * This is the parent of the header views below, from the surging reward through the share
     * icon. Those views are looked up inside it.
     */
    private lateinit var detailView: ConstraintLayout
    private lateinit var textViewSurgingReward: TextView
    private lateinit var textViewRestaurantName: TextView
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
    private lateinit var textViewPriceRating: TextView
    private lateinit var textViewTags: TextView
    private lateinit var imageViewSave: ImageView
    private lateinit var imageViewShareRestaurant: ImageView
    private lateinit var textViewRestaurantDescription: TextView
    private lateinit var textViewRestaurantDescriptionTitle: TextView
    private lateinit var textViewRestaurantDescriptionMoreLess: TextView

    /**
     * This view and the next ones, from the direction row through the walk-in hours divider,
     * belong to the option menu block. Apart from the map image, they are looked up inside
     * viewListOptionMenuButton.
     */
    private lateinit var imageViewMapImage: ImageView
    private lateinit var viewListOptionMenuButton: LinearLayout
    private lateinit var linearLayoutGetDirection: LinearLayout
    private lateinit var linearLayoutMenu: LinearLayout
    private lateinit var linearLayoutReviews: LinearLayout
    private lateinit var imageViewWalkInHourArrow: ImageView
    private lateinit var linearLayoutWalkInHours: LinearLayout
    private lateinit var linearLayoutWalkInHoursValue: LinearLayout
    private lateinit var linearLayoutWalkInHoursDivider: View

    private lateinit var dineInDeliveryPickupRow: ConstraintLayout
    private lateinit var dateTimePickerView: SeatedPartyDateTimePickerView

    private lateinit var earnRewardsTitle: TextView
    private lateinit var dineInTab: TextView
    private lateinit var deliveryTab: TextView
    private lateinit var pickupTab: TextView
    private lateinit var deliveryUnavailable: TextView
    private lateinit var pickupUnavailable: TextView
    private lateinit var dineInTabLayout: ConstraintLayout
    private lateinit var deliveryTabLayout: ConstraintLayout
    private lateinit var pickupTabLayout: ConstraintLayout
    private lateinit var dineInUnderline: View
    private lateinit var deliveryUnderline: View
    private lateinit var pickupUnderline: View

    private lateinit var dineInRewardValue: TextView
    private lateinit var deliveryRewardValue: TextView
    private lateinit var pickupRewardValue: TextView

    private lateinit var dineInImage: ImageView
    private lateinit var deliveryImage: ImageView
    private lateinit var pickupImage: ImageView

    //region dineInView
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
    //endregion

    //region deliveryView
    private lateinit var deliveryRestaurantIsClosed: Button
    private lateinit var deliveryStartOrderButton: LinearLayout
    private lateinit var deliveryClosesSoon: ConstraintLayout
    private lateinit var deliveryStartOrder: TextView
    private lateinit var deliveryCloseMessage: TextView
    private lateinit var deliveryReward: TextView
    private lateinit var deliveryHowItWorks: TextView
    private lateinit var locationView: TextView
    private lateinit var outOfRange: TextView
    private lateinit var locationText: TextView
    private lateinit var deliveryMenu: TextView
    private lateinit var deliveryDivider: View
    //endregion

    //region pickupView
    private lateinit var pickupRestaurantIsClosed: Button
    private lateinit var pickupStartOrderButton: LinearLayout
    private lateinit var pickupStartOrder: TextView
    private lateinit var pickupClosesSoon: ConstraintLayout
    private lateinit var pickupCloseMessage: TextView
    private lateinit var pickupReward: TextView
    private lateinit var pickupHowItWorks: TextView
    private lateinit var pickupMenu: TextView
    private lateinit var pickupDivider: View
    //endregion

    private lateinit var dotProgressBar: ImageView
//endregion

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

        // getLifecycleActivity() can return null, for example when the sheet is not attached. In
        // that case this block is skipped and dateTimePickerView stays unassigned, so any later
        // read of it throws UninitializedPropertyAccessException.
        getLifecycleActivity()?.let {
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

}
