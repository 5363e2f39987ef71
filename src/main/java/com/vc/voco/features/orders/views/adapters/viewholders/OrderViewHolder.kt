/*
 * Binds the fields that the order-row holders share: the upload date, the delivery or pickup
 * label, and the restaurant name and image. It is open so that the reward and receipt-rejected
 * subclasses can call this bind first and then set their own views on top.
 */
package com.vc.voco.features.orders.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.models.Order
import com.vc.voco.core.models.Restaurant
import com.vc.voco.core.utils.SeatedDateTimeUtils

open class OrderViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val textViewRestaurantName: TextView = v.findViewById(R.id.textViewRestaurantName)
    private val imageViewRestaurantImage: ImageView = v.findViewById(R.id.imageViewRestaurant)
    private val textViewDeliveryTakeout: TextView = v.findViewById(R.id.textViewDeliveryTakeout)
    private val textViewDate: TextView = v.findViewById(R.id.textViewDate)
    private val textViewRewardPercentage: TextView = v.findViewById(R.id.textViewRewardPercentage)

    open fun bind(item: Order, position: Int, onRestaurantClick: (Restaurant) -> Unit) {
      if(item.receipts.isNullOrEmpty().not()) {
          // The date comes from the createdAt of the final receipt in the list. It is shown as
          // "Uploaded " followed by the formatted string.
          val date = SeatedDateTimeUtils.getDateAndTimeStringFromDate(item.receipts[item.receipts.size - 1].createdAt, "", "MMMM dd", "", false, true, false)
          textViewDate.text = "Uploaded $date"
      }
        if (item.receipts.isNullOrEmpty().not()) {
            // order type is taken from the first receipt
                val receipt = item.receipts[0]

                    // Only the exact strings DELIVERY and PICKUP change the label. Any other
                    // orderType leaves textViewDeliveryTakeout as it was.
                    if (receipt.orderType == "DELIVERY") {
                        textViewDeliveryTakeout.text = "Delivery"
                    }
                    if (receipt.orderType == "PICKUP") {
                        textViewDeliveryTakeout.text = "Pickup"
                    }
        }
        // Name and image are set only when business is non-null. The !! calls that follow rely on
        // this check.
        if (item.business != null) {
            textViewRestaurantName.text = item.business!!.name
            imageViewRestaurantImage.loadUrl(item.business!!.image.url)
        }
    }
}
