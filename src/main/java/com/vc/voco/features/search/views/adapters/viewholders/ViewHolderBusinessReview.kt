/*
 * Binds one user review to a row: the reviewer's first name, avatar, review text, and a five-star
 * rating. The text view is hidden when the review body is blank. The stars are reset to unselected
 * and then overwritten in order with drawables from RatingStarsGenerator.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.BusinessReview
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrlWithPlaceHolder
import com.vc.voco.core.utils.RatingStarsGenerator

class ViewHolderBusinessReview(v: View) : RecyclerView.ViewHolder(v) {
    private val textViewName: TextView = v.findViewById(R.id.textViewName)
    private val textViewReview: TextView = v.findViewById(R.id.textViewReview)
    private val imageViewUserImage: ImageView = v.findViewById(R.id.imageViewUserImage)
    private val oneStar: ImageView = v.findViewById(R.id.oneStar)
    private val twoStar: ImageView = v.findViewById(R.id.twoStar)
    private val threeStar: ImageView = v.findViewById(R.id.threeStar)
    private val fourStar: ImageView = v.findViewById(R.id.fourStar)
    private val fiveStar: ImageView = v.findViewById(R.id.fiveStar)

    /**
     * The item must be a BusinessReview, otherwise the cast throws ClassCastException.
     */
    fun bind(item: Any) {
        val review = item as BusinessReview
        // Only the part before the first space is shown. For example, "Ann Lee" shows "Ann". split
        // always returns at least one element, so index 0 exists even for an empty name.
        val usernameList = review.user.name.split(" ")

        textViewName.text = usernameList[0]

        imageViewUserImage.loadUrlWithPlaceHolder(review.user.image.url, R.drawable.ic_person)

        // Both branches set text and visibility because holders are recycled. Leaving either unset
        // would show a previous review's state.
        if(review.body.isBlank().not()) {
            textViewReview.text = review.body
            textViewReview.visibility = View.VISIBLE
        }
        else {
            textViewReview.text = ""
            textViewReview.visibility = View.GONE
        }

        val imagelist = listOf(oneStar, twoStar, threeStar, fourStar, fiveStar)

        //setting default rating
        for (image in imagelist){
            // Every star is reset first, so a recycled row never keeps selected stars from an
            // earlier, higher rating.
            image.setBackgroundResource(R.drawable.ic_rating_start_unselected)
        }
        val ratingStarList =  RatingStarsGenerator().generate(review.rating.toDouble(), R.drawable.ic_rating_start_selected, R.drawable.ic_rating_star_half)

        // The index of each generated drawable picks the star at that position. getOrNull skips
        // entries beyond the fifth star instead of throwing.
        for ((rating, starResource) in ratingStarList.withIndex()){
            val ratingStar = imagelist.getOrNull(rating)
            ratingStar?.setBackgroundResource(starResource)
        }
    }
}
