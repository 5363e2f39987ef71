package com.vc.voco.features.search.views.bottomsheets

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.LinearLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.vc.voco.R
import com.vc.voco.core.base.views.SeatedBottomSheetDialogFragment
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.BusinessPhoneNumber
import com.vc.voco.core.models.OrderSource
import com.vc.voco.core.models.OrderType
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.PickerUtilityValues
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeConstants
import com.vc.voco.core.utils.branchUtility.BranchConstants
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import com.vc.voco.core.views.SeatedMessageDialog
import com.vc.voco.features.myaccount.views.dialogfragments.WebViewDialogFragment
import com.vc.voco.features.search.listeners.SeatedPartyDateTimePickerListener
import com.vc.voco.features.search.views.SeatedDDTPickerView
import com.vc.voco.features.search.views.SeatedPartyDateTimePickerView

// Part 7 of 10 of the restaurant detail bottom sheet. This part covers the
// start-order button listeners, the phone and online order handlers, the
// call and menu actions, the opening-hours text helper and the date and
// time change callbacks. Members declared in other parts that this part uses:
//   internal val amplitudeUtility: AmplitudeUtility
//   private val brazeUtility: BrazeUtility
//   private val firebaseUtility: FirebaseUtility
//   internal val viewModel: RestaurantDetailPageViewModel
class RestaurantDetailPageBottomSheet : SeatedBottomSheetDialogFragment(),
    SeatedPartyDateTimePickerListener,
    StartAnOrderOptionsBottomSheet.Listener, PhoneNumbersBottomSheet.Listener,
    LocationBottomSheet.Listener, ReservationBookingMasterBottomSheetDialogFragment.OnReservationComplete {

    /*------------------------------------------ Variables ---------------------------------------*/

    // Order
    private lateinit var dateTimePickerView: SeatedPartyDateTimePickerView

    private lateinit var pickupStartOrderButton: LinearLayout
    private lateinit var deliveryStartOrderButton: LinearLayout

    lateinit var firebaseAnalytics: FirebaseAnalytics

    // Additional Variables

    private var addressLatitude: Double = 0.0
    private var addressLongitude: Double = 0.0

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
    private fun onlineOrderDelivery() {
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
                        PickerUtilityValues.date
                    } else null,
                    time = if (SeatedDDTPickerView.isDineInSelected()) {
                        PickerUtilityValues.time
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
    private fun onlineOrderPickup() {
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
                        PickerUtilityValues.date
                    } else null,
                    time = if (SeatedDDTPickerView.isDineInSelected()) {
                        PickerUtilityValues.time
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
    private fun phoneOrderPickup() {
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
                    PickerUtilityValues.date
                } else null,
                time = if (SeatedDDTPickerView.isDineInSelected()) {
                    PickerUtilityValues.time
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

    private fun phoneOrderDelivery() {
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
                    PickerUtilityValues.date
                } else null,
                time = if (SeatedDDTPickerView.isDineInSelected()) {
                    PickerUtilityValues.time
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
        getLifecycleActivity()?.let { activity ->
            firebaseAnalytics.logEvent("SaH_order_click_online", Bundle.EMPTY)
            // Remote config decides whether a redirect notice comes first; the order page opens afterwards
            RemoteConfigUtility.shouldShowYouAreRedirectedDialogConfig(activity) {
                openOrderUrl(url)
            }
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
                        PhoneNumbersBottomSheet.newInstance(restaurant),
                        "PhoneNumbersBottomSheet"
                    )
                } else {
                    onPhoneNumberSelected(restaurant.phoneNumbers[0])
                }
            } else {
                // A null or empty number list shows an alert instead of dialling.
                this.getLifecycleActivity()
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
            getLifecycleActivity()?.startActivity(callIntent)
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
                    WebViewDialogFragment.getInstance(url, true, restaurant),
                    "WebViewBottomSheet"
                )
            } else {
                this.getLifecycleActivity()?.let {
                    val description: String = getString(R.string.no_url_found)
                    val alert = SeatedMessageDialog.newInstance(it, R.string.alert, description)
                    alert.show()
                }
            }
        }
    }

    private fun openOrderUrl(url: String) {
        // The URL is first passed through SeatedUtils.returnValidatedUrl.
        if (isAdded && getLifecycleActivity() != null) {
            getLifecycleActivity()?.let {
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
            viewModel.getTimeSlotsData()
        }
    }

    override fun onDateChanged() {
        viewModel.restaurant?.let {
            // Date and time changes redraw the picker before fetching; a party size change does
            // not.
            dateTimePickerView.updateView()
            showProgressBar()
            viewModel.getTimeSlotsData()
        }
    }

    override fun onTimeChanged() {
        viewModel.restaurant?.let {
            dateTimePickerView.updateView()
            showProgressBar()
            viewModel.getTimeSlotsData()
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
}
