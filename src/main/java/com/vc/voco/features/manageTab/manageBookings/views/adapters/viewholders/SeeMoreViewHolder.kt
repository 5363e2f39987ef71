/*
 * Holds the see-more row of the bookings list; binding forwards each button tap to the onClick
 * action carried by the SeeMore item.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R
import com.vc.voco.core.extensions.setOnSafeClickListener
import com.vc.voco.features.manageTab.manageBookings.SeeMore

class SeeMoreViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val buttonSeeMore: Button = v.findViewById(R.id.buttonSeeMore)

    fun bind(item: SeeMore) {
        // Rebinding replaces the listener, so a tap runs the current item's action.
        buttonSeeMore.setOnSafeClickListener {
            item.onClick.invoke()
        }
    }
}
