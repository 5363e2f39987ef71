/*
 * Groups reviews with an integer average rating and metadata, all with empty defaults.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class BusinessReviewResponse(
    val averageRating: Int = 0,
    val businessReviews: List<BusinessReview> = emptyList(),
    val metaData: MetaData = MetaData()
) : SeatedBaseApiResponse()
