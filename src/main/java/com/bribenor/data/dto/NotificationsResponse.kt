/*
 * Response model that pairs a main title with a list of notification sections.
 */
package com.bribenor.data.dto

data class NotificationsResponse(
    val mainTitle: String,
    val sectionsList: List<NotificationSection>
) : SeatedBaseApiResponse()
