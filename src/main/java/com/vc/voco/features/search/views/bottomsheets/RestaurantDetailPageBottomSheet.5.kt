package com.vc.voco.features.search.views.bottomsheets

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.OrderPreference
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.session.FavoritesUtility
import com.vc.voco.core.utils.compoundUtility.CompoundConstants
import com.vc.voco.features.myaccount.views.dialogfragments.WebViewDialogFragment
import com.vc.voco.features.search.listeners.SeatedPartyDateTimePickerListener
import com.vc.voco.features.search.models.AddressType
import com.vc.voco.features.search.views.dialogfragments.BusinessReviewsDialog

// Shows one section of the bottom sheet class: it wires up the click listeners
// for the sheet's views. Members used here but declared in other sections are listed below.
//   val viewModel: RestaurantDetailPageViewModel
//   private fun doOnDineInSelected()
//   private fun doOnDeliverySelected()
//   private fun doOnPickupSelected()
//   private fun openMap()
//   imageViewWalkInHourArrow, linearLayoutWalkInHoursDivider, linearLayoutWalkInHoursValue,
//   textViewRestaurantDescriptionMoreLess (accessed from the sheet's other sections)
//   compoundUtility, phoneOrderListeners, textViewRestaurantDescriptionUpdateSize,
//   amplitudeUtility, getShareRDPLinkParams, onlineOrderListeners
class RestaurantDetailPageBottomSheet : SeatedBottomSheetDialogFragment(),
    SeatedPartyDateTimePickerListener,
    StartAnOrderOptionsBottomSheet.Listener,
    PhoneNumbersBottomSheet.Listener,
    LocationBottomSheet.Listener,
    ReservationBookingMasterBottomSheetDialogFragment.OnReservationComplete {

    lateinit var firebaseAnalytics: FirebaseAnalytics

    // region View Items
    private lateinit var dineInTab: TextView
    private lateinit var dineInImage: ImageView
    private lateinit var deliveryTab: TextView
    private lateinit var deliveryImage: ImageView
    private lateinit var deliveryHowItWorks: TextView
    private lateinit var deliveryMenu: TextView
    private lateinit var pickupTab: TextView
    private lateinit var pickupImage: ImageView
    private lateinit var pickupHowItWorks: TextView
    private lateinit var pickupMenu: TextView
    private lateinit var locationView: TextView
    private var imageViewShareRestaurant: ImageView? = null
    private lateinit var linearLayoutWalkInHours: LinearLayout
    private var constraintLayoutYelpRating: ConstraintLayout? = null
    private lateinit var earnRewardsTitle: TextView
    private lateinit var dineInNoAvailabilityMessage: Button
    private lateinit var availableSameDayOnlyButton: ConstraintLayout
    private lateinit var textViewRestaurantDescriptionMoreLess: TextView
    private var imageViewSave: ImageView? = null
    private lateinit var imageViewDownArrow: ImageView
    private lateinit var linearLayoutMenu: LinearLayout
    private lateinit var linearLayoutGetDirection: LinearLayout
    private lateinit var linearLayoutReviews: LinearLayout
    private lateinit var imageViewMapImage: ImageView
    // endregion

    // region Listeners
    private var viewMoreFlag = false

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
                        lifecycleActivity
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
                    val parameter = getShareRDPLinkParams(currentUserID, it.id, it.name, it.images.first().url)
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
                    WebViewDialogFragment.getInstance(it.menuUrl, true, it),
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
                    BusinessReviewsDialog.newInstance(it),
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
        val orderSource: OrderSource? = null
        var analyticsOrderType: String? = null
        viewModel.restaurant?.let { it ->
            when (it.orderProviderType) {
                OrderPreference.PHONE -> {
                    analyticsOrderType = "Start a Phone Order"
                    phoneOrderListeners()
                }
                OrderPreference.ONLINE -> {
                    analyticsOrderType = "Start an Online Order"
                    onlineOrderListeners()
                }
                // With no order provider set, phone ordering is the fallback. The missing-provider
                // event is logged only when the restaurant offers delivery or pickup.
                OrderPreference.NONE -> {
                    analyticsOrderType = "Start a Phone Order"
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
        deliveryHowItWorks.setOnSafeClickListener(DeliveryHowItWorksClickListener(this, orderSource, analyticsOrderType))
        pickupHowItWorks.setOnSafeClickListener(PickupHowItWorksClickListener(this, orderSource, analyticsOrderType))

        earnRewardsTitle.setOnSafeClickListener {
            openBottomSheet(
                EarnSeatedRewardsBottomSheet.newInstance(),
                "EarnSeatedRewardsBottomSheet"
            )
        }

        pickupMenu.setOnSafeClickListener {
            viewModel.restaurant?.let {
                openDialogSheet(WebViewDialogFragment.getInstance(it.pickupUrl, true, it),
                    "WebViewBottomSheet")
            }
        }

        deliveryMenu.setOnSafeClickListener {
            viewModel.restaurant?.let {
                val dialog = WebViewDialogFragment.getInstance(it.deliveryUrl, true, it)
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
}
