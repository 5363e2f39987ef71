/*
 * Binds an order row whose receipt was rejected. The base OrderViewHolder bind fills the shared
 * restaurant and receipt fields, and then the flag text is written into missingInformation.
 */
package com.vc.voco.features.orders.views.adapters.viewholders

import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.vc.voco.R
import com.vc.voco.core.models.Order
import com.vc.voco.core.models.Restaurant

class OrderActiveReceiptRejected(
    private val v: View,
    val uploadReceiptButton: TextView = v.findViewById(R.id.textViewUpload),
    val textViewUpload: TextView = v.findViewById(R.id.textViewUpload),
    val receiptRejectionSection: ConstraintLayout? = v.findViewById(R.id.receiptRejectionAllSection),
    private val missingInformation: TextView = v.findViewById(R.id.missingInformation)
) :
    OrderViewHolder(v) {

    /**
     * Base fields are bound first. Then the flag text is written only when flagName has content;
     * otherwise missingInformation is cleared.
     */
    override fun bind(item: Order, position: Int, onRestaurantClick: (Restaurant) -> Unit) {
        // This runs first, so name, image, date and order type are set before the
        // rejection-specific text.
        super.bind(item, position, onRestaurantClick)
        if (item.flagName.isNullOrEmpty().not()){
            missingInformation.text = item.flagName
        } else {
            missingInformation.text = ""
        }
    }
}
