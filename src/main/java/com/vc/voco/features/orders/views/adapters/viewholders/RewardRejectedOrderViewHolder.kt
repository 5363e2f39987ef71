/*
 * Binds an order row whose reward was rejected, adding the flag text to the shared order fields.
 */
package com.vc.voco.features.orders.views.adapters.viewholders

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.vc.voco.R
import com.vc.voco.core.models.Order
import com.vc.voco.core.models.Restaurant

class RewardRejectedOrderViewHolder(
    private val v: View,
    private val missingInformation: TextView = v.findViewById(R.id.missingInformation),
    val learnMore: TextView = v.findViewById(R.id.LearnMore),
    val rewardRejectedSection: ConstraintLayout? = v.findViewById(R.id.rewardRejectedAllSection)
) :
    OrderViewHolder(v) {

    /**
     * As in the base bind. The flag text is written when flagName has content, else cleared.
     */
    override fun bind(item: Order, position: Int, onRestaurantClick: (Restaurant) -> Unit) {
        // Base fields are written before the flag text.
        super.bind(item, position, onRestaurantClick)
        if(item.flagName.isNullOrEmpty().not()){
            missingInformation.text=item.flagName
        } else {
            missingInformation.text = ""
        }
    }
}
