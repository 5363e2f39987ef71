/*
 * Handles taps inside Braze HTML in-app messages. Close and news feed actions only hide the
 * message on screen. Any other URL is matched by its authority against DeepLinkAction.eventList
 * and turned into a map. That map is sent as the "actionValue" extra to DashboardActivity, and the
 * message is then hidden. Custom events are accepted and left alone, and the city picker view
 * model from Koin is reset before each navigation.
 */
package com.vc.voco.core.utils.brazeUtility

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import com.braze.models.inappmessage.IInAppMessage
import com.braze.ui.inappmessage.BrazeInAppMessageManager
import com.braze.ui.inappmessage.listeners.IHtmlInAppMessageActionListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.core.extensions.toHash
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.branchUtility.DeepLinkAction
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.search.viewmodels.CityPickerViewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * mContext is what starts DashboardActivity, so it may be any Context; the flags set before the
 * launch cover the case where it is not an Activity.
 */
class CustomHtmlInAppMessageActionListener(
    private val mContext: Context,
) : IHtmlInAppMessageActionListener, KoinComponent {

    /**
     * Resolved lazily through Koin on first use, which only happens when an other-URL action
     * reaches the navigation branch.
     */
    private val cityPickerViewModel: CityPickerViewModel by inject()

    override fun onCloseClicked(
        inAppMessage: IInAppMessage,
        url: String,
        queryBundle: Bundle
    ) {
        // Only hides the current message, passing false to Braze; no navigation and no event.
        BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(false)
    }

    override fun onNewsfeedClicked(
        inAppMessage: IInAppMessage,
        url: String,
        queryBundle: Bundle
    ): Boolean {
        BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(false)
        // Returning true reports the action as handled by this listener.
        return true
    }

    override fun onOtherUrlAction(
        inAppMessage: IInAppMessage,
        url: String,
        queryBundle: Bundle
    ): Boolean {
        // Navigation runs before the message is hidden. The result is whether the URL's authority
        // matched a known deep link action, not whether an activity was started.
        val hasNavigated = extractDataFromUri(Uri.parse(url))
        BrazeInAppMessageManager.getInstance().hideCurrentlyDisplayingInAppMessage(false)
        return hasNavigated
    }

    /**
     * Builds the action map from the URI and navigates. Example: a matching authority with a query
     * whose cityId equals PickerUtility.cityId resets the picker and starts the dashboard, then
     * returns true. A different cityId records a Crashlytics exception, starts nothing and still
     * returns true.
     */
    private fun extractDataFromUri(uri: Uri): Boolean {
        val actionValue = hashMapOf<String, String>()
        var isHandled = false
        // Every entry equal to the authority is handled, so a duplicate entry only writes the same
        // key again. The action name is stored as both key and value, and toHash is then handed
        // the same map, but only when the URI has a non-empty query.
        DeepLinkAction.eventList.forEach { item ->
            if (uri.authority == item) {
                actionValue[item!!] = item
                if (!uri.query.isNullOrEmpty()) {
                    uri.toHash(actionValue)
                }
                isHandled = true
            }
        }
        // A cityId in the map must equal PickerUtility.cityId, and without one the check passes.
        // With no matching authority the map is empty, so the dashboard is still started and false
        // is returned.
        val cityId = if (actionValue.containsKey("cityId")) {
            actionValue["cityId"]!! == PickerUtility.cityId
        } else true

        if (cityId) {
            cityPickerViewModel.reset()
            val intent = Intent(mContext, DashboardActivity::class.java)
            // NEW_TASK lets the activity start from a non-Activity context. CLEAR_TOP closes the
            // activities above an existing DashboardActivity in the task instead of stacking a new
            // one.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            val bundle = Bundle()
            // The HashMap goes in as a Serializable under "actionValue", the same key that
            // logNewUserInstallEvent reads from its bundle.
            bundle.putSerializable("actionValue", actionValue)
            intent.putExtras(bundle)
            mContext.startActivity(intent)
        } else {
            // The city mismatch is only reported to Crashlytics as a non-fatal exception; the user
            // stays where they are.
            FirebaseCrashlytics.getInstance().recordException(Throwable(
                "Exampleapp does not support different city neighborhood filters."
            ))
        }
        return isHandled
    }

    override fun onCustomEventFired(
        inAppMessage: IInAppMessage,
        url: String,
        queryBundle: Bundle
    ): Boolean {
        // Custom events are accepted with true and nothing else is done with them.
        return true
    }
}
