/*
 * Holds a channel, group, subscription flag and clicked title, all mutable and null by default.
 */
package com.bribenor.data.dto

data class NotificationSetting(
    var subscriptionChannel: String? = null,
    var subscriptionGroup: String? = null,
    var isSubscribed: Boolean? = null,
    var clickedTitle: String? = null,
)
