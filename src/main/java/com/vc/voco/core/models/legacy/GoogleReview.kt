/*
 * Shows a Google rating and review count in views the caller supplies. Both initialise methods
 * hide the rating and count layouts when the rating is exactly 0.0 and fill them otherwise. The
 * first method hides every star view. The Rdp variant instead shows the stars and paints positions
 * 1 through 5 from the rating rounded to the nearest half.
 */
package com.vc.voco.core.models.legacy

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.vc.voco.R
import com.vc.voco.core.extensions.formatDecimalSeparator
import com.vc.voco.core.utils.RatingStarsGenerator

import kotlin.math.roundToLong

class GoogleReview(
    var googleRating: Double = 0.0,
    var googleStarViewList: List<ImageView>? = null,
    var googleReviewRatingLayout: ConstraintLayout? = null,
    var googleNumberOfReviewLayout: ConstraintLayout? = null,
    var googleNumberOfReview: Int = 0
) {

    // Rounds the rating to the nearest half star
    private fun getRoundedAvgRating() = (googleRating * 2).roundToLong() / 2.0

    fun initialiseForGoogleRatingPlusNumberOfReviews() {
        googleStarViewList?.forEach {
            it.visibility = View.GONE
        }

        googleReviewRatingLayout?.let {
            // Only an exact 0.0 counts as no rating; any other value, even a negative one, shows
            // the layout.
            if (googleRating != 0.0) {
                it.visibility = View.VISIBLE
                it.findViewById<TextView>(R.id.rating).text = googleRating.toString()
                it.findViewById<ImageView>(R.id.ratingTypeIcon).background = ContextCompat.getDrawable(it.context, R.drawable.ic_google_rating_icon)
                it.findViewById<ImageView>(R.id.ratingStar).background = ContextCompat.getDrawable(it.context, R.drawable.ic_star)

            }else {
                it.visibility = View.GONE
            }
        }

        googleNumberOfReviewLayout?.let {

            // Visibility depends on the rating, not the count, so a nonzero rating with zero
            // reviews still shows the layout.
            if (googleRating != 0.0) {
                it.visibility = View.VISIBLE
                // This count goes through formatDecimalSeparator, while the Rdp variant uses plain
                // toString.
                it.findViewById<TextView>(R.id.numberOfReview).text = formatDecimalSeparator(googleNumberOfReview)
            }else {
                it.visibility = View.GONE
            }
        }
    }

    fun initialiseForGoogleRatingPlusNumberOfReviewsRdp() {

        googleStarViewList?.let {
            if (googleRating == 0.0) {
                // subList(1,6) needs at least six views, or it throws IndexOutOfBoundsException;
                // index 0 stays unchanged when the rating is zero.
                it.subList(1,6).forEach {
                    it.visibility = View.GONE
                }
            }else{
                // Every view, including index 0, becomes visible before the five rating slots are
                // reset to empty stars.
                it.forEach {
                    it.visibility = View.VISIBLE
                }
                googleStarViewList?.subList(1, 6)?.let { starViews ->
                    starViews.forEach {
                        it.setBackgroundResource(R.drawable.ic_star_empty)
                    }
                    // A rating of 4.3 becomes (8.6 rounded to 9) / 2.0 = 4.5 before it goes to the
                    // generator.
                    val solidStars =  RatingStarsGenerator().generate(getRoundedAvgRating(), R.drawable.ic_star_solid, R.drawable.ic_half_star_solid)
                    // Each drawable goes to the star at the same position; getOrNull drops extras
                    // beyond five, and slots without an entry keep the empty star.
                    solidStars.forEachIndexed { index, starDrawableRes: Int ->
                        starViews.getOrNull(index)?.setBackgroundResource(starDrawableRes)
                    }
                }
            }
        }

        googleReviewRatingLayout?.let {
            if (googleRating != 0.0) {
                it.visibility = View.VISIBLE
                // The unrounded rating is shown, so 4.3 appears as "4.3" even though the stars
                // show 4.5.
                it.findViewById<TextView>(R.id.rating).text = googleRating.toString()

            }else {
                it.visibility = View.GONE
            }
        }

        googleNumberOfReviewLayout?.let {

            if (googleRating != 0.0) {
                it.visibility = View.VISIBLE
                it.findViewById<TextView>(R.id.numberOfReview).text = googleNumberOfReview.toString()
            }else {
                it.visibility = View.GONE
            }
        }
    }
}
