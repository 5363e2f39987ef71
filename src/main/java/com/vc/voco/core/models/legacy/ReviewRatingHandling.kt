/*
 * Pairs a Restaurant with optional rating views. On request, it hands the restaurant's places
 * rating and review count, along with those views, to a GoogleReview to initialise the
 * rating-plus-review-count display.
 */
package com.vc.voco.core.models.legacy

import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bribenor.data.dto.Restaurant

class ReviewRatingHandling(
    var restaurant: Restaurant,

    private var reviewViewList: List<ImageView>? = null,

    private var reviewRatingLayout: ConstraintLayout? = null,

    private var numberOfReviewLayout: ConstraintLayout? = null
) {

    /**
     * Builds a fresh GoogleReview on every call, passing the nullable views through as they are.
     */
    fun initialisingUI() {
        val googleReview =
            GoogleReview(restaurant.placesRating,
                reviewViewList,
                reviewRatingLayout,
                numberOfReviewLayout,
                restaurant.placesReviewCount)
        googleReview.initialiseForGoogleRatingPlusNumberOfReviews()
    }

    /**
     * Reads from the current restaurant, which is a var, so it reflects any reassignment.
     */
    fun getBusinessReviewURL(): String {
        return restaurant.placesBusinessUrl
    }
}
