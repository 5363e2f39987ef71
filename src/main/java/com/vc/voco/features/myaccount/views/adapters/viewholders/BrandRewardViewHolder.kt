/*
 * Binds a brand reward row with the amount as "$N Reward" and the formatted purchase date.
 * isOpened decides the Open button's label, background and enabled state, and it also picks one
 * color that is shared by all three texts. An icon shows only when the reward has no code and Open
 * has not been pressed yet. Pressing Open hides the icon, records the press on the cell itself,
 * and then forwards it as a click on the whole row.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.myaccount.views.adapters.BrandRewardCell

@Suppress("DEPRECATION")
class BrandRewardViewHolder(v: View) : RecyclerView.ViewHolder(v){
    private val rewardAmount: TextView = v.findViewById(R.id.brandRewardAmount)
    private val purchaseDate: TextView = v.findViewById(R.id.brandRewardPurchaseDate)
    private val openButton: Button = v.findViewById(R.id.brandRewardOpenButton)
    private val rewardOpened: ImageView = v.findViewById(R.id.rewardOpened)

    fun bind(reward: BrandRewardCell){
        // Set texts
        rewardAmount.text = String.format("$%,d Reward", reward.amount)
        // The date is passed as the format argument of the purchase_date string resource.
        purchaseDate.text = purchaseDate.resources.getString(R.string.purchase_date, reward.date)

        // Handle open button functionality
        val color: Int
        // The color is only chosen in these branches. It is applied to the amount, date and button
        // together further down.
        if (reward.isOpened) {
            // Opened
            openButton.text = purchaseDate.resources.getString(R.string.opened)
            color = ContextCompat.getColor(rewardAmount.context, R.color.grey)
            openButton.setBackgroundResource(R.drawable.ic_borderonly_background_color_ebe7e3_corner_4dp)
            // The button is disabled, so an opened reward does not fire the click listener set
            // below.
            openButton.isEnabled = false
        } else {
            // Unopened
            openButton.text = purchaseDate.resources.getString(R.string.open)
            openButton.isEnabled = true
            color = ContextCompat.getColor(rewardAmount.context, R.color.lightTextBlack)
            openButton.setBackgroundResource(R.drawable.ic_border_only_background_color_979797_corner_4dp)
        }

        // Show icon only when there's no reward code and the "Open" button hasn't been pressed yet
        if (reward.rewardCode.isEmpty() && !reward.isOpenButtonPressed) {
            rewardOpened.visibility = View.VISIBLE
        } else {
            rewardOpened.visibility = View.GONE
        }

        // Handle font color
        rewardAmount.setTextColor(color)
        purchaseDate.setTextColor(color)
        openButton.setTextColor(color)

        // Open button onClick
        openButton.setOnSafeClickListener {
            rewardOpened.visibility = View.GONE
            // The flag is stored on the cell rather than the view. When this cell is bound again
            // after recycling, the icon stays hidden.
            reward.isOpenButtonPressed = true
            // The row's own click listener, wherever it is set, receives the Open press.
            itemView.callOnClick()
        }
    }
}
