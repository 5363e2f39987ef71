/*
 * Groups notification items under a title and a channel, and every field is required.
 */
package com.bribenor.data.dto

data class NotificationSection(
    val sectionTitle: String,
    val subscriptionChannel: String,
    val sectionItemsList: List<NotificationSectionItem>
)
