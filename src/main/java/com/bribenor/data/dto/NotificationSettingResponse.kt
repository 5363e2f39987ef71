/*
 * Carries a group's subscription flag and channel name, and all three fields are required.
 */
package com.bribenor.data.dto

data class NotificationSettingResponse(
    val subscriptionGroup: String,
    val isSubscribed: Boolean,
    val channelName: String
) : SeatedBaseApiResponse()
