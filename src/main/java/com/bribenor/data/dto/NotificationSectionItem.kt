/*
 * Holds one notification entry with a title, separate subtitles for on and off, and a subscription
 * flag.
 */
package com.bribenor.data.dto

data class NotificationSectionItem(
    val type: String,
    val subscriptionGroup: String,
    val title: String,
    val onSubtitle: String,
    val offSubtitle: String,
    val isSubscribed: Boolean
)
