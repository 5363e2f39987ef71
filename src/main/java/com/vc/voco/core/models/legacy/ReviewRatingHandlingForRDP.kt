/*
 * Shows the Google rating layout and hides the Yelp one. It then passes the places rating, review
 * count, Google views and shared layouts to GoogleReview's Rdp initialiser.
 */
package com.vc.voco.core.models.legacy

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bribenor.data.dto.Restaurant

class ReviewRatingHandlingForRDP(
    var restaurant: Restaurant,

    private var yelpReviewViewList: List<ImageView>? = null,
    private var googleReviewViewList: List<ImageView>? = null,

    private var reviewRatingLayout: ConstraintLayout? = null,

    private var numberOfReviewLayout: ConstraintLayout? = null,

    private var yelpReviewRatingLayout: ConstraintLayout? = null,

    private var googleReviewRatingLayout: ConstraintLayout? = null
) {

    fun initialisingUI() {
        val googleReview =
            GoogleReview(restaurant.placesRating,
                googleReviewViewList,
                reviewRatingLayout,
                numberOfReviewLayout,
                restaurant.placesReviewCount)
        // The ?. calls skip any layout that was not supplied. Visibility is set before the
        // GoogleReview initialiser runs.
        googleReviewRatingLayout?.visibility = View.VISIBLE
        yelpReviewRatingLayout?.visibility = View.GONE
        googleReview.initialiseForGoogleRatingPlusNumberOfReviewsRdp()
    }

    /**
     * Reads from the current restaurant, which is a var, so it reflects any reassignment.
     */
    fun getBusinessReviewURL(): String {
        return restaurant.placesBusinessUrl
    }
}
