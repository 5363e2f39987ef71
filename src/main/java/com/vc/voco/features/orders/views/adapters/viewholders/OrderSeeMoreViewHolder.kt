/*
 * Binds a button row so that a click runs the function stored in its OrderSeeMoreCell.
 */
package com.vc.voco.features.orders.views.adapters.viewholders

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.orders.views.adapters.OrderSeeMoreCell

class OrderSeeMoreViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val buttonSeeMore: Button = v.findViewById(R.id.buttonSeeMore)

    fun bind(item: OrderSeeMoreCell, position: Int) {
        // The listener captures this item, so a click invokes the function of the cell passed to
        // this bind.
        buttonSeeMore.setOnSafeClickListener {
            item.function.invoke()
        }
    }
}
