package com.bribenor.data.dto

/**
 * The raw ratings are private, so read avgRating: a null fractional with whole 4 gives 4.0.
 */
data class BusinessReviewResponse (
    private val averageRating: Int? = null,
    private val averageRatingFractional: Double? = null,
    val businessReviews: List<BusinessReview> = emptyList(),
    val metaData: MetaData = MetaData()
) : SeatedBaseApiResponse() {
    // Prefers the fractional rating, falls back to the whole-number one, then 0.0
    val avgRating: Double
    get() = averageRatingFractional ?: averageRating?.toDouble() ?: 0.0
}
