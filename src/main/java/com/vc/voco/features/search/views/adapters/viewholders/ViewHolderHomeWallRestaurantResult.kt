package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import android.widget.TextView
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.card.MaterialCardView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.bribenor.data.dto.Restaurant
import com.vc.voco.R
import com.vc.voco.core.enums.ActivationSource
import com.vc.voco.core.extensions.capitalize
import com.vc.voco.core.extensions.formatDecimalSeparator
import com.vc.voco.core.extensions.loadUrlSimple
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.legacy.ReviewRatingHandling
import com.vc.voco.core.session.MonthlyFavoritesUtility
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.features.homeActivation.views.widget.MonthlyListActivateButton
import com.vc.voco.ui.widget.AnimatedToggleContentWidget
import org.koin.core.component.KoinComponent
import kotlin.jvm.internal.Ref
import org.koin.core.component.inject

class ViewHolderHomeWallRestaurantResult(private val v: View
) : RecyclerView.ViewHolder(v), KoinComponent {
    private var restaurantReviewHandler: ReviewRatingHandling? = null

    internal val commonEventUtility: CommonEventUtility by inject()

    private val card: MaterialCardView = v.findViewById(R.id.card)
    private val imageViewRestaurantImage: ShapeableImageView = v.findViewById(R.id.imageViewRestaurantImage)
    private val textViewRewardPercentage: TextView = v.findViewById(R.id.textViewPercentage)
    private val textViewSurgingReward: TextView = v.findViewById(R.id.textViewSurgingReward)
    private val textViewName: TextView = v.findViewById(R.id.textViewName)
    private val textViewNeighbourhoodName: TextView = v.findViewById(R.id.textViewNeighbourhoodName)
    private val textViewPriceRating: TextView = v.findViewById(R.id.textViewPriceRating)
    private val textViewTags: TextView = v.findViewById(R.id.textViewTags)
    private val composeButtonView: ComposeView = v.findViewById(R.id.composeViewActivatedButton)
    private val activateButtonView: ConstraintLayout = v.findViewById(R.id.constraintLayoutActivateButton)
    private val activateButtonDefaultBackground = activateButtonView.background
    private val activateSectionView: ConstraintLayout = v.findViewById(R.id.constraintLayoutActiveSection)
    private val reviewRating: ConstraintLayout = v.findViewById(R.id.reviewRating)
    private val numberOfReviewRating: ConstraintLayout = v.findViewById(R.id.numberReviewRating)
    private val reviewRatingText: TextView = reviewRating.findViewById(R.id.rating)
    private val numberOfReviewRatingText: TextView =numberOfReviewRating.findViewById(R.id.numberOfReview)




    fun bind(
        business: Restaurant,
        onRestaurantClick: (Int,  ActivationSource, Restaurant, Boolean, Int, Int?, Boolean) -> Unit,
        onActivateClick: (Restaurant,  Int, ActivationSource) -> Unit,
        cardPosition : Int,
        carouselPosition: Int? = null,
        isInsideDynamicCategory: Boolean
    ) {





        var reviewExtraInfo: HashMap<String, String>? = null
        if (isInsideDynamicCategory) {
            reviewExtraInfo = hashMapOf(
              "card_position" to cardPosition.toString(),
              "carousel_position" to carouselPosition.toString()
            )
        }

        composeButtonView.setContent { BindContentLambda(business, onActivateClick, this).invoke() }

        // restaurant card click
        card.setOnSafeClickListener(action = BindRestaurantClickListener(
            onRestaurantClick,
            this,
            isInsideDynamicCategory,
            business,
            cardPosition,
            carouselPosition,
            Ref.ObjectRef<HashMap<String, String>?>().apply { element = reviewExtraInfo }
        ))
        // activation click
        activateButtonView.setOnSafeClickListener(1000L, BindActivateClickListener(onActivateClick, business, this))
        // displaying the restaurant image
        val imageUrl: String = business.image.url
        imageViewRestaurantImage.loadUrlSimple(url = imageUrl)

        // restaurant reward percentage

        val rewardPercentage = arrayListOf(business.reward.toString(), "%")
        val sizes = arrayListOf(1, 1, 1, 1)
        val scaleXSizes = arrayListOf(1.3f, 1f, 1f, 0.5f)
        textViewRewardPercentage.text = SeatedUtils.makeSpannableText(rewardPercentage, sizes, scaleXSizes)


        val visibility = if (business.isSurging) View.VISIBLE else View.GONE
        textViewSurgingReward.visibility = visibility


        // Restaurant Name
        textViewName.text = business.name

        // Neighborhood Name
        textViewNeighbourhoodName.text = business.neighborhood.name

        // Rating

        reviewRatingText.text = business.placesRating.toString()
        // review Rating text
        numberOfReviewRatingText.text =
            formatDecimalSeparator(business.placesReviewCount)

        textViewPriceRating.text = "$".repeat(business.priceRating)


        restaurantReviewHandler =
            ReviewRatingHandling(
                restaurant = business,
                reviewRatingLayout = reviewRating,
                numberOfReviewLayout = numberOfReviewRating
            )
        restaurantReviewHandler!!.initialisingUI()

        // Tags
        textViewTags.text = ""
        business.tags.forEachIndexed { tagName, tag ->
            if (tagName == 0)
                textViewTags.text =
                    textViewTags.text.toString() + capitalize(tag.name)
            else {
                textViewTags.text =
                    textViewTags.text.toString() + ", " + capitalize(tag.name)
            }

        }

        if (MonthlyFavoritesUtility.isActivatedThresholdReached()) activateButtonView.setBackgroundResource(R.drawable.ic_background_grey_round)
        else activateButtonView.background = activateButtonDefaultBackground

        // Styling Part
        if (isInsideDynamicCategory) {
            val cardLayoutParams = ConstraintLayout.LayoutParams(itemView.context.resources.getDimensionPixelSize(
                com.vc.voco.R.dimen._230sdp), ConstraintLayout.LayoutParams.WRAP_CONTENT)
            val leftMargin = SeatedUtils.getPixel(
                16f,
                itemView.resources.displayMetrics
            )
            val topMargin = SeatedUtils.getPixel(
                8.0f,
                itemView.resources.displayMetrics
            )
            val rightMargin = SeatedUtils.getPixel(
                0.0f,
                itemView.resources.displayMetrics
            )
            val bottomMargin = SeatedUtils.getPixel(
                16.0f,
                itemView.resources.displayMetrics
            )
            cardLayoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
            card.layoutParams = cardLayoutParams

            composeButtonView.isVisible = false

            activateButtonView.isVisible = !business.isActive()
            activateSectionView.isVisible = business.isActive()
        } else {
            val cardLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
            val leftMargin = SeatedUtils.getPixel(
                16f,
                itemView.resources.displayMetrics
            )
            val topMargin = SeatedUtils.getPixel(
                8.0f,
                itemView.resources.displayMetrics
            )
            val rightMargin = SeatedUtils.getPixel(
                16.0f,
                itemView.resources.displayMetrics
            )
            val bottomMargin = SeatedUtils.getPixel(
                16.0f,
                itemView.resources.displayMetrics
            )
            cardLayoutParams.setMargins(leftMargin, topMargin, rightMargin, bottomMargin)
            card.layoutParams = cardLayoutParams
            card.shapeAppearanceModel = ShapeAppearanceModel.Builder()
                .setAllCornerSizes(4.0f).build()

            imageViewRestaurantImage.shapeAppearanceModel =
                ShapeAppearanceModel.Builder().build()
            composeButtonView.isVisible = true
            activateButtonView.isVisible = false
        }
    }

    internal fun getClickLocation(isInsideDynamicCategory: Boolean): UserEventConstants.CarouselClickLocationSource {
        return when (isInsideDynamicCategory) {
            true -> UserEventConstants.CarouselClickLocationSource.carousel
            false -> UserEventConstants.CarouselClickLocationSource.homeWall
        }
    }
}
