/*
 * Binds a "see more" row by wiring its button through setOnSafeClickListener to the cell's
 * function.
 */
package com.vc.voco.features.bookings.views.adapters.viewholders

import android.view.View
import android.widget.Button

import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.bookings.views.adapters.BookingSeeMoreCell

class BookingSeeMoreViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val buttonSeeMore: Button = v.findViewById(R.id.buttonSeeMore)

    fun bind(item: BookingSeeMoreCell, position: Int) {
        // The listener is replaced on each bind, so a recycled holder runs the current cell's
        // function and not an earlier one.
        buttonSeeMore.setOnSafeClickListener {
            item.function.invoke()
        }
    }
}
