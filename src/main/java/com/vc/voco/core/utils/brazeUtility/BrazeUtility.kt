/*
 * Sends custom events to Braze and ties the Braze user to the user_id kept in preferences. Each
 * log method builds a map from string keys to values and passes it to sendBrazeEvent.
 * sendBrazeEvent copies the map into BrazeProperties and logs it under the event name. Any
 * Exception along that path is recorded to Crashlytics rather than thrown to the caller.
 */
package com.vc.voco.core.utils.brazeUtility

import android.content.Context
import com.braze.Braze
import com.braze.models.outgoing.BrazeProperties
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.prefs.SeatedPrefManager

class BrazeUtility(
    private val context: Context,
    private val prefManager: SeatedPrefManager
) {
    /**
     * Currently this only sets the Braze user.
     */
    internal fun setupBraze() {
        setupBrazeUserAttributes()
    }

    /**
     * Runs inside sendBrazeEvent's try, so a failure while adding a property is caught there.
     */
    private fun createBrazeProperties(params: HashMap<String, Any>): BrazeProperties {
        val properties = BrazeProperties()
        params.forEach { (key, value) ->
            properties.addProperty(key, value)
        }
        return properties
    }

    /**
     * With no params, the default empty map is used and the event is logged with empty properties.
     */
    fun sendBrazeEvent(eventName: String, params: HashMap<String, Any> = HashMap()) {
        try {
            val properties = createBrazeProperties(params)
            Braze.getInstance(context).logCustomEvent(eventName, properties)
        } catch (ex: Exception) {
            // The exception is recorded and not rethrown, so the caller carries on as if the event
            // was sent.
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
    }

    /** Session start asked for by a Branch link ("fire_app_session_start" on the old SplashActivity); channel is the link's channel. */
    fun logBrazeAppSessionStart(channel: String) {
        // Only branch_channel is sent; the branchFeature and branchCampaign keys are not. The
        // literal event name equals BrazeConstants.APP_SESSION_START.
        sendBrazeEvent("app_session_start", hashMapOf(BrazeConstants.AppSessionStartAttributes.branchChannel.rawValue to channel))
    }

    fun setupBrazeUserAttributes() {
        val userId = prefManager.getString("user_id")

        // When no user_id is stored, changeUser is skipped and the Braze user is left as it was.
        userId?.let { id ->
            Braze.getInstance(context).changeUser(id)
        }
    }

    /** The old restaurant page opened (the legacy restaurant). */
    fun logBrazeEventInsideBusinessClick(restaurant: com.vc.voco.core.models.Restaurant) {
        // Sends eight properties, with cuisine and neighborhood each as a name and id pair. The
        // enum's BranchLink and source keys are not sent here.
        sendBrazeEvent("inside_business_click", hashMapOf(
            BrazeConstants.InsideBusinessClickAttributes.businessCuisine.rawValue to restaurant.primaryCuisine.name,
            BrazeConstants.InsideBusinessClickAttributes.businessCuisineId.rawValue to restaurant.primaryCuisine.id,
            BrazeConstants.InsideBusinessClickAttributes.businessNeighborhood.rawValue to restaurant.neighborhood.name,
            BrazeConstants.InsideBusinessClickAttributes.businessNeighborhoodId.rawValue to restaurant.neighborhood.id,
            BrazeConstants.InsideBusinessClickAttributes.businessPriceRating.rawValue to restaurant.priceRating,
            BrazeConstants.InsideBusinessClickAttributes.businessId.rawValue to restaurant.id,
            BrazeConstants.InsideBusinessClickAttributes.businessName.rawValue to restaurant.name,
            BrazeConstants.InsideBusinessClickAttributes.rewardPercentage.rawValue to restaurant.getReward()))
    }

    /** An order started on the old restaurant page: source ONLINE/PHONE_CALL, type DELIVERY/PICKUP. */
    fun logBrazeEventSahOrderClick(businessObj: com.vc.voco.core.models.Restaurant, orderSource: String, orderType: String) {
        // Only the id and name come from the restaurant. orderSource and orderType are passed
        // through as given, under plain string keys.
        sendBrazeEvent("sah_order_click", hashMapOf(
            BrazeConstants.InsideBusinessClickAttributes.businessId.rawValue to businessObj.id,
            BrazeConstants.InsideBusinessClickAttributes.businessName.rawValue to businessObj.name,
            "order_source" to orderSource, "order_type" to orderType))
    }

    /** An order's receipt uploaded (features.orders.views.bottomsheets.OrderReceiptBottomSheet): the server's answer and the restaurant. */
    fun sendOrderUploadReceiptEvent(response: com.vc.voco.core.models.OrderReceiptUploadResponse?, restaurant: com.vc.voco.core.models.Restaurant?) {
        // Either argument may be null, and each adds its two keys only when present. For example,
        // a null response with a non-null restaurant sends just business_id and business_name.
        // With both null, the event is still sent, with no properties.
        val params = HashMap<String, Any>()
        response?.let {
            params["order_id"] = it.id
            params["order_type"] = it.orderType
        }
        restaurant?.let {
            params["business_id"] = it.id
            params["business_name"] = it.name
        }
        sendBrazeEvent("order_receipt_uploaded", params)
    }
}
