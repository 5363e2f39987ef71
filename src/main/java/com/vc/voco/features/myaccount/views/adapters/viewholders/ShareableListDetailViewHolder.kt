/*
 * Fills one restaurant row of a shared list from a ShareableListBusinessItem: image, name,
 * neighbourhood, review rating, visited check, price, surging label, reward percentage and tags.
 * Two taps are wired here: the row tap goes to the caller's callback, and the rating-area tap
 * starts an external view intent. The Yelp icon and rating views go to ReviewRatingHandling, which
 * sets them up, and that same handler later supplies the review URL. Visibility, price and tag
 * text are set on every path, so a recycled row does not keep the previous item's values.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.ShareableListBusinessItem
import com.vc.voco.R
import com.vc.voco.core.extensions.capitalize
import com.vc.voco.core.extensions.gone
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.extensions.show
import com.vc.voco.core.models.legacy.ReviewRatingHandling
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.databinding.ItemShareableListRestaurantBinding

/**
 * View holder for business list item displayed on the shared list screen
 * @param binding View binding for data source
 */
class ShareableListDetailViewHolder(
    private val binding: ItemShareableListRestaurantBinding
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Bind data assigned to the passed view holder
     * @param item [ShareableListBusinessItem] containing data for cell
     * @param onRestaurantClick callback for user clicking a restaurant cell
     */
    fun bind(
        item: ShareableListBusinessItem,
        onRestaurantClick: (ShareableListBusinessItem, Int) -> Unit
    ) {
        // The position is read when the tap happens, not at bind time, so the callback gets the
        // row's current adapter position. During removal it can be RecyclerView.NO_POSITION (-1).
        binding.root.setOnSafeClickListener {
            onRestaurantClick.invoke(item, bindingAdapterPosition)
        }
        val url = item.business.image.url
        binding.imageViewRestaurantImage.loadUrl(url)
        binding.textViewName.text = item.business.name
        binding.textViewNeighbourhoodName.text = item.business.neighborhood.name

        //Binding Review Rating and Review URL
        val restaurantReviewHandler = ReviewRatingHandling(
            item.business,
            arrayListOf(
                binding.imageViewYelpIcon,
                binding.imageViewYelpRating1,
                binding.imageViewYelpRating2,
                binding.imageViewYelpRating3,
                binding.imageViewYelpRating4,
                binding.imageViewYelpRating5
            ),
            binding.reviewRating as ConstraintLayout,
            binding.numberReviewRating as ConstraintLayout
        )
        // Sets up the rating views passed above. The rating tap listener below reuses this same
        // handler instance to get its URL.
        restaurantReviewHandler.initialisingUI()
        // isVisited is nullable, so null is treated like false and hides the check.
        binding.visitedCheck.visibility = if (item.business.isVisited == true) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.constraintLayoutReviewRating.setOnSafeClickListener{
            try {
                val yelpURL = restaurantReviewHandler.getBusinessReviewURL()
                // An empty URL opens nothing. Otherwise any app that handles ACTION_VIEW for the
                // parsed URI is started.
                if(yelpURL != "") it.context?.startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(yelpURL)
                    )
                )
            } catch (e: Exception) {
                // Any exception from building or starting the intent, such as no activity being
                // able to handle it, is printed and the tap is ignored.
                e.printStackTrace()
            }
        }

        //Display price rating
        when (item.business.priceRating) {
            // Only ratings 1 to 4 show a price. Any other value clears the text.
            1 -> binding.textViewPriceRating.text = "$"
            2 -> binding.textViewPriceRating.text =
                itemView.resources.getString(R.string.two_dollar_sign)
            3 -> binding.textViewPriceRating.text =
                itemView.resources.getString(R.string.three_dollar_sign)
            4 -> binding.textViewPriceRating.text =
                itemView.resources.getString(R.string.four_dollar_sign)
            else -> binding.textViewPriceRating.text = ""
        }

        //Show surging text if applicable
        if (item.business.isSurging) {
            // Both branches are needed so that a recycled row that showed the label hides it
            // again.
            binding.textViewSurgingReward.show()
        } else {
            binding.textViewSurgingReward.gone()
        }

        //Create spannable text to show formatted reward % text
        binding.textViewRewardPercentage.text = SeatedUtils.makeSpannableText(
            arrayListOf(
                item.business.reward.toString(),
                "%",
                "\n",
                "REWARD"
            ),
            arrayListOf(
                Typeface.BOLD,
                Typeface.BOLD,
                Typeface.BOLD,
                Typeface.BOLD
            ),
            arrayListOf(
                1.3f,
                1f,
                1f,
                0.5f
            )
        )

        //Display tags
        binding.textViewTags.text = ""
        // The text is cleared first, then each capitalize result is appended, with ", " before
        // every tag but the first. Two tags give "first, second", and with no tags the text stays
        // empty.
        for (i in item.business.tags.indices) {
            binding.textViewTags.text =
                if (i == 0) {
                    "${binding.textViewTags.text}${
                        capitalize(
                            item.business.tags[i].name
                        )
                    }"
                } else {
                    "${binding.textViewTags.text}, ${
                        capitalize(
                            item.business.tags[i].name
                        )
                    }"
                }
        }
    }
}
