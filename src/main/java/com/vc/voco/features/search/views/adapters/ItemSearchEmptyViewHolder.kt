/*
 * Sizes a search-results footer row: bind sets the row's height from the item's footer type, the
 * _106sdp dimension for zeroRestaurants and _1sdp for blank, passed through SeatedUtils.getPixel
 * with the display metrics.
 */
package com.vc.voco.features.search.views.adapters

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.ItemSearchEmpty
import com.vc.voco.R
import com.vc.voco.core.utils.SeatedUtils

class ItemSearchEmptyViewHolder(val v: View) : RecyclerView.ViewHolder(v) {

    private val row: ConstraintLayout = v.findViewById<ConstraintLayout>(R.id.row)

    fun bind(item: ItemSearchEmpty, position: Int) {
        updateCardHeight(item)
    }

    private fun updateCardHeight(item: ItemSearchEmpty) {
        val localLayoutParams = row.layoutParams
        // When the row has no layout params yet, the height is left unset and the null params are
        // assigned back.
        if (localLayoutParams != null) {
            localLayoutParams.height = SeatedUtils.getPixel(
                getHeightFor(item.footerType),
                v.context.resources.displayMetrics,
            )
        }
        row.layoutParams = localLayoutParams
    }


    private fun getHeightFor(currentWallType: ItemSearchEmpty.FooterType): Float {
        // The when has no else branch, so it compiles only while it covers every FooterType value.
        return when (currentWallType) {
            ItemSearchEmpty.FooterType.zeroRestaurants -> {
                v.context.resources.getDimension(R.dimen._106sdp)
            }
            ItemSearchEmpty.FooterType.blank -> {
                //for blank we are showing plain line having height 1sdp
                v.context.resources.getDimension(R.dimen._1sdp)
            }
        }
    }
}
