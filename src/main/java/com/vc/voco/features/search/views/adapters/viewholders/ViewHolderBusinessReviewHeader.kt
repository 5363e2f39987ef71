/*
 * Binds the review header row of a business. It hands the business and its Yelp and Google rating
 * views and layouts to ReviewRatingHandlingForRDP and calls its initialisingUI. A tap on the
 * numbered rating block opens a review URL through the caller's callback. A second row of five
 * stars then shows the average seated rating. Views are looked up once when the holder is built,
 * while the lists, the handler and the click listener are rebuilt on every bind. That is why bind
 * resets every visibility and star background before filling them, since a recycled holder keeps
 * the previous item's state.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.bribenor.data.dto.Restaurant
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.legacy.ReviewRatingHandlingForRDP
import com.vc.voco.core.recyclerView.items.BusinessReviewHeader
import com.vc.voco.core.utils.RatingStarsGenerator

/**
 * bind expects a BusinessReviewHeader with a non-null business: any other item makes the cast
 * throw ClassCastException, and a null business makes the !! throw NullPointerException.
 */
class ViewHolderBusinessReviewHeader(v:View) : RecyclerView.ViewHolder(v) {
    private val imageViewYelpIcon: ImageView = v.findViewById(R.id.imageViewYelpIcon)

    // yelp review ratings
    private val imageViewYelpRatingStar1: ImageView = v.findViewById(R.id.imageViewYelpRatingStar1)
    private val imageViewYelpRatingStar2: ImageView = v.findViewById(R.id.imageViewYelpRatingStar2)
    private val imageViewYelpRatingStar3: ImageView = v.findViewById(R.id.imageViewYelpRatingStar3)
    private val imageViewYelpRatingStar4: ImageView = v.findViewById(R.id.imageViewYelpRatingStar4)
    private val imageViewYelpRatingStar5: ImageView = v.findViewById(R.id.imageViewYelpRatingStar5)

    // google review ratings
    private val imageViewGoogleRatingStar1: ImageView = v.findViewById(R.id.imageViewGoogleRatingStar1)
    private val imageViewGoogleRatingStar2: ImageView = v.findViewById(R.id.imageViewGoogleRatingStar2)
    private val imageViewGoogleRatingStar3: ImageView = v.findViewById(R.id.imageViewGoogleRatingStar3)
    private val imageViewGoogleRatingStar4: ImageView = v.findViewById(R.id.imageViewGoogleRatingStar4)
    private val imageViewGoogleRatingStar5: ImageView = v.findViewById(R.id.imageViewGoogleRatingStar5)

    /**
     * These four layouts are passed to the rating handler, and numberReviewRating is also the
     * click target that opens the review URL.
     */
    private val numberReviewRating: ConstraintLayout = v.findViewById(R.id.numberReviewRating)
    private val reviewRating: ConstraintLayout = v.findViewById(R.id.reviewRating)
    private val yelpReviewRatingLayout: ConstraintLayout = v.findViewById(R.id.yelpReviewRatingLayout)
    private val googleReviewRatingLayout: ConstraintLayout = v.findViewById(R.id.googleReviewRatingLayout)

    /**
     * The divider is shown or hidden together with the average-rating label and value, depending
     * on whether a seated rating exists.
     */
    private val divider = v.findViewById<View>(R.id.view1)
    private val textViewLabelAverageSeatedReview: TextView = v.findViewById(R.id.textViewLabelAverageSeatedReview)
    private val textViewAverageRating: TextView = v.findViewById(R.id.textViewAverageRating)

    /**
     * These are the five average-rating stars in order from one to five, and position i in the
     * generator's output maps to the i-th of them.
     */
    private val oneStar: ImageView =   v.findViewById(R.id.oneStar)
    private val twoStar: ImageView =   v.findViewById(R.id.twoStar)
    private val threeStar: ImageView =   v.findViewById(R.id.threeStar)
    private val fourStar: ImageView =   v.findViewById(R.id.fourStar)
    private val fiveStar: ImageView =   v.findViewById(R.id.fiveStar)

    /**
     * openYelpGoogleReview receives the review URL and the business, and it is only called for a
     * non-empty URL.
     */
    fun bind(item: Any, openYelpGoogleReview: (url: String, business: Restaurant) -> Unit) {
        (item as BusinessReviewHeader).let {headerItem->
            val starIcons = arrayOf<ImageView>(oneStar, twoStar, threeStar, fourStar, fiveStar)

            // The array is copied into a list of View so that getOrNull can skip indexes past the
            // fifth star.
            val clickableRatingIcon = arrayListOf<View>(*starIcons)
            // The list order is the Yelp icon followed by stars one to five, and it is passed to
            // the handler in that order.
            val yelpRatingStars = arrayListOf(
                imageViewYelpIcon,
                imageViewYelpRatingStar1,
                imageViewYelpRatingStar2,
                imageViewYelpRatingStar3,
                imageViewYelpRatingStar4,
                imageViewYelpRatingStar5
            )

            val googleRatingStars = arrayListOf(
                imageViewYelpIcon,
                imageViewGoogleRatingStar1,
                imageViewGoogleRatingStar2,
                imageViewGoogleRatingStar3,
                imageViewGoogleRatingStar4,
                imageViewGoogleRatingStar5
            )
            // A new handler is built on each bind, so it always refers to the current item's
            // business and views.
            val reviewRatingHandler = ReviewRatingHandlingForRDP(
                headerItem.business!!,
                yelpRatingStars,
                googleRatingStars,
                reviewRating,
                numberReviewRating,
                yelpReviewRatingLayout,
                googleReviewRatingLayout
            )

            // The listener is replaced on every bind so it captures this item's handler and
            // business. Any Exception from getting the URL or from the callback is printed rather
            // than propagated. An empty URL does nothing.
            numberReviewRating.setOnSafeClickListener {
                try {
                    val reviewUrl = reviewRatingHandler.getBusinessReviewURL()
                    if (reviewUrl.isNotEmpty())
                        openYelpGoogleReview(reviewUrl, headerItem.business as Restaurant)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }

            // The handler fills its views only after the click listener is attached.
            reviewRatingHandler.initialisingUI()

            //-- second portion
            divider.visibility = View.VISIBLE
            textViewLabelAverageSeatedReview.visibility = View.VISIBLE
            textViewAverageRating.visibility = View.VISIBLE
            // Every star is made visible with the unselected background first, so stars selected
            // for the previous item don't linger after recycling.
            clickableRatingIcon.forEach { it.visibility = View.VISIBLE; it.setBackgroundResource(R.drawable.ic_rating_start_unselected) }

            // A rating of zero or less hides the whole seated-rating section, and so does NaN,
            // because the comparison is false.
            if (headerItem.averageSeatedRating > 0.0){
                // The text shows the raw average, for example 4.3, while the stars are drawn from
                // roundedAverageSeatedRating.
                textViewAverageRating.text = "${headerItem.averageSeatedRating}"

                // The generator returns one drawable resource per star position, and each is
                // applied as a background. Positions it doesn't cover keep the unselected
                // background set above.
                RatingStarsGenerator().generate(
                    headerItem.roundedAverageSeatedRating,
                    R.drawable.ic_rating_start_selected,
                    R.drawable.ic_rating_star_half
                ).forEachIndexed { i, tag ->
                    clickableRatingIcon.getOrNull(i)?.setBackgroundResource(tag)
                }
            }
            else{
                // The stars, divider, label and value are all hidden together, so no empty rating
                // row is left behind.
                clickableRatingIcon.forEach { it.visibility = View.GONE }
                divider.visibility = View.GONE
                textViewLabelAverageSeatedReview.visibility = View.GONE
                textViewAverageRating.visibility = View.GONE
            }
        }
    }
}
