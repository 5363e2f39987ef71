package com.vc.voco.features.dashboard

import com.bribenor.data.dto.Survey
import com.bribenor.data.resource.Resource

/**
 * Handle response for reward survey screen
 * @param resource Resource<Survey>
 */
internal fun DashboardActivity.handleSurveyResource(reservationId: String, resource: Resource<Survey>) {
    when (resource) {
        is Resource.Loading -> { // Loading...
        }
        is Resource.Failure -> { // Error occurred
        }
        is Resource.Success -> { // Expect data
            // Only a successful result opens the popup; Loading and Failure do nothing, and
            // reservationId is passed through unchanged.
            showRewardAnnouncementPopup(reservationId, resource.data)
        }
    }
}
