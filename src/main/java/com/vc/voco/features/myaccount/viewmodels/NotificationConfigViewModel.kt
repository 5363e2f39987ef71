/*
 * Loads the user's notification preferences, flattens them into display rows and sends a changed
 * setting back to the server through AccountRepo. A successful fetch rebuilds `list` as a main
 * title, then, for each section, a subtitle row followed by that section's items, and only then
 * emits the response. The flows keep no replay, so a collector that subscribes after an emission
 * misses it. An update sends `notificationSetting`, logs an analytics event chosen from the
 * returned channel and group, emits the result and then clears `waitingForResults`.
 */
package com.vc.voco.features.myaccount.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bribenor.data.dto.NotificationSetting
import com.bribenor.data.dto.NotificationsResponse
import com.bribenor.data.dto.NotificationSettingResponse
import com.bribenor.data.repository.AccountRepo
import com.bribenor.data.resource.Resource
import com.vc.voco.core.Constants
import com.vc.voco.core.utils.compoundUtility.CommonEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.features.myaccount.views.adapters.MainTitleCell
import com.vc.voco.features.myaccount.views.adapters.SubTitleCell
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import java.util.Locale

class NotificationConfigViewModel(
    private val accountRepo: AccountRepo,
    private val commonEventUtility: CommonEventUtility
) : ViewModel() {

    /**
     * Set back to false once every update coroutine has finished; nothing in this class sets it to
     * true.
     */
    var waitingForResults: Boolean = false
    /**
     * While this is null, logNotificationPageViewedEvent sends nothing.
     */
    var origin: CommonEventConstants.NotificationPageViewedOrigin? = null

    val notificationPreferencesFetchedObservable = MutableSharedFlow<Resource<NotificationsResponse>>()
    val notificationPreferencesUpdateObservable = MutableSharedFlow<Resource<NotificationSettingResponse>>()

    /**
     * Holds mixed row types: MainTitleCell, SubTitleCell and the section items as the server
     * returned them.
     */
    var list = ArrayList<Any>()
    /**
     * This is the payload that updateNotificationConfigOnServer sends, so it must hold the user's
     * change before that call.
     */
    var notificationSetting = NotificationSetting()

    fun logNotificationPageViewedEvent() {
        if (origin != null) {
            // The four status arguments are fixed constants that alternate subscribed and
            // unsubscribed; none is read from `list` or `notificationSetting`.
            commonEventUtility.sendNotificationPageViewedEvent(
                origin!!,
                CommonEventConstants.NotificationPreferences.subscribed,
                CommonEventConstants.NotificationPreferences.unsubscribed,
                CommonEventConstants.NotificationPreferences.subscribed,
                CommonEventConstants.NotificationPreferences.unsubscribed
            )
        }
    }


    /**
     * The comparisons are exact, so inputs must already be lowercase to match the rawValues. For
     * example, channel "sms" with group "marketing" logs an SMS event under the promotional group.
     * An unmatched channel or group logs nothing.
     */
    private fun logSubscriptionStatusUpdatedEvent(
        subscriptionChannel: String,
        subscriptionGroup: String,
        isSubscribed: Boolean
    ) {
        val status = if (isSubscribed) {
            CommonEventConstants.NotificationPreferences.subscribed
        } else {
            CommonEventConstants.NotificationPreferences.unsubscribed
        }
        // Email is always reported as promotional and push as global, whatever subscriptionGroup
        // holds.
        if (subscriptionChannel == Constants.NotificationSubscriptionChannels.email.rawValue) {
            commonEventUtility.sendEmailSubscriptionUpdatedEvent(
                Constants.NotificationSubscriptionGroups.promotional,
                status
            )
        } else if (subscriptionChannel == Constants.NotificationSubscriptionChannels.push.rawValue) {
            commonEventUtility.sendPushSubscriptionUpdatedEvent(
                Constants.NotificationSubscriptionGroups.global,
                status)
        } else if (subscriptionChannel == Constants.NotificationSubscriptionChannels.sms.rawValue) {
            if (subscriptionGroup == Constants.NotificationSubscriptionGroups.transactional.rawValue) {
                commonEventUtility.sendSmsSubscriptionUpdatedEvent(
                    Constants.NotificationSubscriptionGroups.transactional,
                    status
                )
            } else if (subscriptionGroup == Constants.NotificationSubscriptionGroups.marketing.rawValue) {
                commonEventUtility.sendSmsSubscriptionUpdatedEvent(
                    Constants.NotificationSubscriptionGroups.promotional,
                    status
                )
            }
        }
    }

    fun getNotificationConfigFromServer() {
        viewModelScope.launch {
            val response = accountRepo.fetchNotificationPreferences()
            // A Loading result emits nothing and leaves `list` unchanged.
            if(response is Resource.Loading) return@launch
            if (response is Resource.Success) {
                // Clearing first stops a refetch from appending duplicate rows.
                list.clear()
                // For example, sections holding 2 and 3 items give 1 + (1+2) + (1+3) = 8 rows.
                list.add(MainTitleCell(response.data.mainTitle))
                response.data.sectionsList.forEach { element ->
                    list.add(SubTitleCell(element.sectionTitle, element.subscriptionChannel))
                    element.sectionItemsList.forEach {
                        list.add(it)
                    }
                }
                // Collectors get the raw response, while the rows are already in `list` by the
                // time this runs.
                notificationPreferencesFetchedObservable.emit(response)
            } else if (response is Resource.Failure) {
                notificationPreferencesFetchedObservable.emit(Resource.Failure(response.throwable))
            }
        }
    }


    fun updateNotificationConfigOnServer() {
            viewModelScope.launch {
                // The setting is read when the coroutine runs, not when this method is called.
                val response = accountRepo.updateNotificationPreferences(
                    notificationSetting
                )
                if (response is Resource.Success) {
                    // Locale.ROOT keeps case folding independent of the device language, so
                    // "EMAIL" becomes "email" even under a Turkish locale.
                    logSubscriptionStatusUpdatedEvent(
                        response.data.channelName.lowercase(Locale.ROOT),
                        response.data.subscriptionGroup.lowercase(
                            Locale.ROOT
                        ),
                        response.data.isSubscribed)
                    notificationPreferencesUpdateObservable.emit(response)
                } else if (response is Resource.Failure) {
                    notificationPreferencesUpdateObservable.emit(Resource.Failure(response.throwable))
                }
                // This also runs for a Loading result, which emits nothing.
                waitingForResults = false
            }
    }

}
