package com.vc.voco.features.search.views.bottomsheets

import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.location.SeatedLocationManager
import com.vc.voco.core.models.OrderPreference
import com.vc.voco.features.search.listeners.SeatedPartyDateTimePickerListener

class RestaurantDetailPageBottomSheet : SeatedBottomSheetDialogFragment(),
    SeatedPartyDateTimePickerListener, StartAnOrderOptionsBottomSheet.Listener,
    PhoneNumbersBottomSheet.Listener, LocationBottomSheet.Listener,
    ReservationBookingMasterBottomSheetDialogFragment.OnReservationComplete {

    private var addressLatitude : Double = 0.0
    private var addressLongitude : Double = 0.0
    private lateinit var outOfRange: TextView
    private lateinit var deliveryStartOrder: TextView
    private lateinit var locationView: TextView
    private lateinit var locationText: TextView
    private lateinit var pickupTab: TextView
    private lateinit var pickupTabLayout: ConstraintLayout
    private lateinit var pickupUnderline: View

    private lateinit var deliveryTab: TextView
    private lateinit var deliveryTabLayout: ConstraintLayout
    private lateinit var deliveryUnderline: View

    private lateinit var dineInTab: TextView
    private lateinit var dineInTabLayout: ConstraintLayout
    private lateinit var dineInUnderline: View

    private lateinit var dotProgressBar : ImageView
    private lateinit var deliveryStartOrderButton: LinearLayout
    private lateinit var deliveryRestaurantIsClosed: Button
    private lateinit var deliveryReward: TextView
    private lateinit var deliveryMenu: TextView
    private lateinit var deliveryDivider: View
    private lateinit var deliveryHowItWorks: TextView
    private lateinit var deliveryClosesSoon: ConstraintLayout
    private lateinit var deliveryCloseMessage: TextView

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

}
