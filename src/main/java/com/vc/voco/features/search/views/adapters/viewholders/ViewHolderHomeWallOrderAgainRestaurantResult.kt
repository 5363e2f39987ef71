/*
 * Binds a Restaurant to a tappable home-wall carousel card that shows its image, name and reward
 * percentage. A tap passes the restaurant and its position context to the caller's callback and
 * then logs a view-content event. The event utility is injected lazily through Koin, and the click
 * listener is replaced on each bind.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.RDPOrigin
import com.vc.voco.core.extensions.loadUrlSimple
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.userEventsUtility.UserEventConstants
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ViewHolderHomeWallOrderAgainRestaurantResult(v: View) : RecyclerView.ViewHolder(v),
    KoinComponent {

    private val commonEventUtility: CommonEventUtility by inject()
    private val row: ConstraintLayout = v.findViewById(R.id.row)
    private val textViewName: TextView = v.findViewById(R.id.textViewName)
    private val imageViewRestaurantImage: ImageView = v.findViewById(R.id.imageViewRestaurantImage)
    private val textViewRewardPercentage: TextView =
        v.findViewById(R.id.textViewRewardPercentage)

    fun bind(
        business: Restaurant,
        onRestaurantClick: (
            Restaurant, Boolean, String?, Int, Int?, Boolean,
        ) -> Unit?,
        cardPosition: Int,
        carouselPosition: Int? = null,
        category: String?,
        isInsideDynamicCategory: Boolean,
    ) {
        // The event parameters are built at bind time. A null carouselPosition is stored as the
        // string "null", and category is added only when it is non-null.
        val data = hashMapOf<String, String>().apply {
            this["click_location"] = "carousel"
            this["card_position"] = cardPosition.toString()
            this["carousel_position"] =
                carouselPosition.toString()
            if (category != null) {
                this["category"] = category
            }
        }

        row.setOnSafeClickListener {
            // The last argument is always true from this card. Its meaning rests with the caller's
            // callback.
            onRestaurantClick(
                business, isInsideDynamicCategory, category, cardPosition, carouselPosition, true
            )
            // adapterPosition is read at click time rather than using the bound cardPosition, so
            // the two can differ after the list shifts. It is -1 if the row is no longer attached
            // to an adapter position.
            commonEventUtility.logViewContentEvent(
                business, RDPOrigin.home, adapterPosition.toString(), data,
                UserEventConstants.CarouselClickLocationSource.carousel
            )
        }
        val restaurantLogoURL = business.image.url
        imageViewRestaurantImage.loadUrlSimple(restaurantLogoURL)

        // The reward and a "%" sign are passed as separate pieces to the spannable builder. For
        // example, a reward of 15 gives "15" and "%", which are styled by the given int and float
        // lists.
        textViewRewardPercentage.text = SeatedUtils.makeSpannableText(
            arrayListOf(business.reward.toString(), "%"), arrayListOf<Int>(1, 1, 1, 1),
            arrayListOf<Float>(1.3f, 1f, 1f, .5f)
        )
        textViewName.text = business.name
    }
}
