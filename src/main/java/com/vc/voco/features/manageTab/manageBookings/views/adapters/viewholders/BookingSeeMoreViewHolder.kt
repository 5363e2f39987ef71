/*
 * Holds the "see more" row, and binding makes its button call the cell's function on each tap.
 * Since the function comes from the BookingSeeMoreCell, the code that built the cell decides what
 * the tap does.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.manageTab.manageBookings.views.adapters.BookingSeeMoreCell

class BookingSeeMoreViewHolder(
    v: View
) : RecyclerView.ViewHolder(v) {

    private val buttonSeeMore: Button = v.findViewById(R.id.buttonSeeMore)

    fun bind(
        item: BookingSeeMoreCell,
        position: Int
        ) {
        buttonSeeMore.setOnSafeClickListener {
            item.function()
        }
    }
}
