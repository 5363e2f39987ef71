/*
 * Binds an order row whose reward was earned. After the base bind, it writes the reward amount
 * into two labels. It shows or hides the order-again button according to isPartnerBusinessId and
 * business. It then switches between the flag section and the search row according to flagName.
 * Because this bind adds a Boolean parameter, it overloads the base bind rather than overriding
 * it. A call through the three-argument signature binds only the base fields.
 */
package com.vc.voco.features.orders.views.adapters.viewholders

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.core.models.Order
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

class RewardEarnedOrderViewHolder(private val v: View) :
    OrderViewHolder(v), KoinComponent {
    /**
     * Resolved through Koin on first access, since by inject() is lazy.
     */
    private val userEventsUtility: UserEventsUtility by inject()

    private val textViewReward: TextView = v.findViewById(R.id.textViewReward)
    private val textViewRewardBottom: TextView = v.findViewById(R.id.textViewReward2)
    private val buttonOrderAgain: TextView = v.findViewById(R.id.buttonOrderAgain1)
    private val divider: View = v.findViewById(R.id.view)
    /**
     * These ConstraintLayout lookups are nullable, so when a layout lacks one of these ids, the ?.
     * calls below skip its visibility change.
     */
    val rewardEarnedSection: ConstraintLayout? = v.findViewById(R.id.rewardEarnedSection)
    private val missingInformation: TextView = v.findViewById(R.id.missingInformation)
    private val rewardEarnedAllSection: ConstraintLayout? = v.findViewById(R.id.rewardEarnedAllSection)
    private val searchRestaurantRow: ConstraintLayout? = v.findViewById(R.id.searchRestaurant_row)

    fun bind(
        item: Order,
        position: Int,
        isPartnerBusinessId: Boolean,
        onRestaurantClick: (Restaurant) -> Unit
    ) {
        super.bind(item, position, onRestaurantClick)
        // Amounts with cents keep them: a rewardAmount of 1250 shows "$12.50", 1200 shows "$12".
        // "$$amount" is a literal dollar sign followed by the value.
        val amount = if (item.rewardAmount % 100 == 0L) "${item.rewardAmount / 100}"
            else String.format(Locale.US, "%d.%02d", item.rewardAmount / 100, item.rewardAmount % 100)
        textViewReward.text = "$$amount"
        textViewRewardBottom.text="$$amount"
        // An amount of zero or less hides both labels, even though their text was already set; for
        // example, 0 would have produced "$0".
        if (item.rewardAmount > 0) {
            textViewReward.visibility = View.VISIBLE
            textViewRewardBottom.visibility = View.VISIBLE
        } else {
            textViewReward.visibility = View.GONE
            textViewRewardBottom.visibility = View.GONE
        }

        if (isPartnerBusinessId) {
            buttonOrderAgain.visibility = View.GONE
        } else {
            // for regular BusinessId
            buttonOrderAgain.visibility = View.VISIBLE
            if (item.business != null) {
                buttonOrderAgain.isEnabled = true
                // A click first hands the business to onRestaurantClick and then logs a
                // viewed-content event.
                buttonOrderAgain.setOnSafeClickListener {
                    onRestaurantClick(item.business!!)
                    userEventsUtility.logCustomViewedEvent(
                            "EVENT_NAME_VIEWED_CONTENT",
                            "dineList"
                    )
                }
            } else {
                // With no business there is nothing to open, so the button stays visible but
                // disabled.
                buttonOrderAgain.isEnabled = false
            }
        }
        // When a flag is present, the reward-earned section is shown with the flag text and the
        // search row is hidden. Otherwise, the reverse happens.
        if (item.flagName.isNullOrEmpty().not()){
            missingInformation.text = item.flagName
            rewardEarnedSection?.visibility = View.VISIBLE
            searchRestaurantRow?.visibility = View.GONE
        } else {
            rewardEarnedSection?.visibility = View.GONE
            searchRestaurantRow?.visibility = View.VISIBLE
        }
    }



}
