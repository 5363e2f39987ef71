package com.vc.voco.features.search.views.bottomsheets

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setNoDineInText
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.features.search.listeners.SeatedPartyDateTimePickerListener

/**
 * Restaurant detail sheet that switches between dine-in, delivery and pickup tabs and dims any
 * service that is unavailable.
 */
class RestaurantDetailPageBottomSheet : SeatedBottomSheetDialogFragment(),
    SeatedPartyDateTimePickerListener,
    StartAnOrderOptionsBottomSheet.Listener,
    PhoneNumbersBottomSheet.Listener,
    LocationBottomSheet.Listener,
    ReservationBookingMasterBottomSheetDialogFragment.OnReservationComplete {

    // region Views

    private lateinit var timeSlotsRecyclerView : RecyclerView
    private lateinit var pickupUnavailable: TextView
    private lateinit var deliveryUnavailable: TextView
    private lateinit var pickupCloseMessage: TextView
    private lateinit var pickupClosesSoon: ConstraintLayout
    private lateinit var pickupStartOrderButton: LinearLayout
    private lateinit var linearLayoutGetDirection: LinearLayout
    private lateinit var linearLayoutMenu: LinearLayout
    private lateinit var linearLayoutWalkInHours: LinearLayout
    private lateinit var linearLayoutReviews: LinearLayout
    private lateinit var deliveryTab: TextView
    private lateinit var deliveryRewardValue: TextView
    private lateinit var deliveryImage: ImageView
    private lateinit var dineInRewardValue: TextView
    private lateinit var pickupTab: TextView
    private lateinit var pickupRewardValue: TextView
    private lateinit var pickupImage: ImageView
    private lateinit var walkInNowSlot : Button
    private lateinit var walkInNowSlotPercentageBadge: TextView
    private lateinit var walkInSlot : Button
    private lateinit var walkInSlotPercentageBadge: TextView
    private lateinit var pickupRestaurantIsClosed: Button
    private var imageViewShareRestaurant: ImageView? = null
    // endregion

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
}
