/*
 * Handles push broadcasts whose actions are built from the app's package name and turns them into
 * launches of DashboardActivity. For a received push, the "extra" bundle is checked for five
 * flags; the first flag that reads true stores a preference and opens the dashboard with a
 * matching navigation key. For an opened notification, the "uri" extra is parsed into a key/value
 * map, and the dashboard opens only if the link's city matches the current one. Every navigation
 * goes through goToDashboard; deleted pushes and other actions are only logged.
 */
package com.vc.voco.core

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.braze.support.BrazeLogger
import com.bribenor.data.logger.SeatedLogger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.prefs.SeatedPrefManager
import com.vc.voco.core.session.PickerUtility
import com.vc.voco.core.utils.branchUtility.DeepLinkAction
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility
import com.vc.voco.features.dashboard.DashboardActivity
import com.vc.voco.features.search.viewmodels.CityPickerViewModel

import java.util.HashMap

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import org.springframework.web.util.UriComponentsBuilder

class AppboyBroadcastReceiver: BroadcastReceiver(), KoinComponent {

    /**
     * Koin resolves each dependency only when it is first read, so a broadcast that never uses one
     * does not create it.
     */
    private val userEventsUtilityLazy = inject<UserEventsUtility>()
    private val userEventsUtility by userEventsUtilityLazy

    private val cityPickerViewModelLazy = inject<CityPickerViewModel>()
    private val cityPickerViewModel by cityPickerViewModelLazy

    private val prefManagerLazy = inject<SeatedPrefManager>()
    val prefManager by prefManagerLazy


    companion object {
        /**
         * Log messages below append text directly to this tag, with no separator.
         */
        private val TAG: String = BrazeLogger.getBrazeLogTag(AppboyBroadcastReceiver::class.java)
    }

    override fun onReceive(context: Context, intent: Intent) {
        val packageName = context.packageName
        // All three actions embed this app's package name, so only broadcasts carrying these exact
        // strings are acted on.
        val pushReceivedAction = "$packageName.intent.APPBOY_PUSH_RECEIVED"
        val notificationOpenedAction = "$packageName.intent.APPBOY_NOTIFICATION_OPENED"
        val pushDeletedAction = "$packageName.intent.APPBOY_PUSH_DELETED"
        val action = intent.action
        val dataMap = HashMap<String,String>()
        if (pushReceivedAction == action) {
            val extras = intent.getBundleExtra("extra")

            // Only the first key in this order whose string equals "true", ignoring case, takes
            // effect; a missing bundle or key reads as false. If no flag is set, nothing opens and
            // only the log line runs.
            if (extras?.getString("show_reward_native_sheet").toBoolean()) {
                prefManager.put("is_reward_earned_announced", true)
                dataMap["navigate_to_receipt_approval_screen"] = "true"
                goToDashboard(
                    dataMap,
                    context
                )
            } else if (extras?.getString("show_dine_in_free_pass_reward_sheet").toBoolean()) {
                prefManager.put("is_dine_in_receipt_approved_with_free_pass", true)
                dataMap["navigate_to_free_pass_receipt_approval_screen_dine_in"] = "true"
                goToDashboard(
                    dataMap,
                    context
                )
            } else if (extras?.getString("show_sah_free_pass_reward_sheet").toBoolean()) {
                prefManager.put("is_sah_receipt_approved_with_free_pass", true)
                dataMap["navigate_to_free_pass_receipt_approval_screen_sah"] =
                    "true"
                goToDashboard(
                    dataMap,
                    context
                )

            } else if (extras?.getString("show_dine_in_free_pass_guidelines_sheet")
                    .toBoolean()) {
                prefManager.put("is_dine_in_guidelines", true)
                dataMap["navigate_to_guidelines_dine_in"] =
                    "true"
                // The two guideline cases also mark the push as silent in the map handed to the
                // dashboard.
                dataMap["isSilentPush"] = "true"
                goToDashboard(
                    dataMap,
                    context
                )
            } else if (extras?.getString("show_sah_free_pass_guidelines_sheet")
                    .toBoolean()) {
                prefManager.put("is_sah_guidelines", true)
                dataMap["navigate_to_guidelines_sah"] =
                    "true"
                dataMap["isSilentPush"] = "true"
                goToDashboard(
                    dataMap,
                    context
                )
            }
            SeatedLogger.d(TAG + "Received push notification.")
        } else if (notificationOpenedAction == action) {
            val uri = intent.getStringExtra("uri")

            // A missing "uri" still reaches extractDataFromUri, which then opens the dashboard
            // with an empty map.
            extractDataFromUri(uri, context)
        } else if (pushDeletedAction == action) {
            SeatedLogger.d(TAG + "Received push notification deleted intent.")
        } else {
            SeatedLogger.d(
                TAG + String.format(
                    "Ignoring intent with unsupported action %s",
                    action
                )
            )
        }
    }

    private fun extractDataFromUri(uriString: String?, context: Context) {
        val dataMap = HashMap<String, String>()
        // Stays true unless the link carries a cityId that differs from the current one.
        var goToDashboard = true

        uriString?.let { uriValue ->
            val uri = Uri.parse(uriValue)
            val scheme = uri.scheme

            // A link with any other scheme adds nothing to the map.
            if ("deeplink.example" == scheme) {
                for (eventAction in DeepLinkAction.eventList) {
                    val authority = uri.authority

                    // On a match, the action name is stored as both key and value, so its presence
                    // can be checked with a key lookup.
                    if (authority == eventAction) {
                        dataMap[eventAction] = eventAction
                        uri.query?.let {
                            if (it.isNotEmpty()) {
                                val componentsBuilder =
                                    UriComponentsBuilder.fromUriString(uriValue).build()

                                val params = componentsBuilder.queryParams
                                for ((key, values) in params) {
                                    // Only the first value of a repeated key is kept, and a key
                                    // with no value becomes an empty string. Values come from the
                                    // raw query string, so "%26" is turned back into "&" here. For
                                    // example, authority X in the event list with query
                                    // "cityId=3&name=A%26B" yields {X=X, cityId=3, name=A&B}.
                                    val value = values[0]?.replace("%26", "&") ?: ""
                                    dataMap[key] = value.trim()
                                }

                                SeatedLogger.d(dataMap.toString())
                            }
                        }

                    }
                }
            }
        }

        // For example, a link with cityId=3 skips navigation while PickerUtility.cityId holds a
        // different value; a link without cityId always navigates.
        if(dataMap.containsKey("cityId")){
            if (dataMap["cityId"] != PickerUtility.cityId)
                goToDashboard = false
        }

        if (goToDashboard) {
            // The city picker state is reset before each navigation from an opened notification.
            cityPickerViewModel.reset()
            goToDashboard(
                dataMap,
                context
            )
        } else {
            // Instead of navigating, the city mismatch is reported to Crashlytics as a non-fatal
            // exception.
            FirebaseCrashlytics.getInstance()
                .recordException(Throwable("The app does not support different city neighborhood filters."))
        }

        // The event is logged whether or not the dashboard was opened.
        userEventsUtility.logUserEvent("PUSH_NOTIFICATIONS")
    }

    private fun goToDashboard(dataMap: HashMap<String, String>, context: Context) {
        val intent = Intent(context, DashboardActivity::class.java)
        // NEW_TASK is needed because the start comes from a receiver's context rather than an
        // activity. CLEAR_TOP brings an existing DashboardActivity forward and finishes the
        // activities above it.
        intent.flags =
            Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        val bundle = Bundle()
        SeatedLogger.d(dataMap.toString())
        // HashMap is Serializable, so the whole map travels as a single extra under the key
        // "actionValue".
        bundle.putSerializable("actionValue", dataMap)
        intent.putExtras(bundle)

        context.startActivity(intent)
    }
}
