/*
 * Sets item offsets for cards in the purchases list so that consecutive experience or brand cards
 * overlap. The list given to the constructor is indexed by adapter position, so it has to hold the
 * same items, in the same order, as the adapter it decorates.
 */
package com.vc.voco.features.myaccount.views.adapters

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.AccountBrand
import com.bribenor.data.dto.AccountExperience

class PurchaseCardDecoration(
    private var list: List<Any?>
) : RecyclerView.ItemDecoration() {
    /**
     * Offsets are in pixels. A negative top offset moves the card up by 200 px over the card above
     * it.
     */
    private val overlapValue = -200

    // Pulls a card up over the previous one when both are experience or brand cards
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Views being removed or not yet bound have no adapter position, and indexing the list
        // with NO_POSITION (-1) would throw.
        if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) return
        // The position must be at least 2 because of `minus(1) > 0`. For example, a brand at
        // position 3 after an experience at 2 overlaps, but a card at position 1 never overlaps
        // the one at 0.
        if ((list[parent.getChildAdapterPosition(view)] is AccountExperience ||
                    list[parent.getChildAdapterPosition(view)] is AccountBrand
                    ) &&
            parent.getChildAdapterPosition(view).minus(1) > 0 &&
            (
                    list[parent.getChildAdapterPosition(view).minus(1)] is AccountExperience ||
                            list[parent.getChildAdapterPosition(view).minus(1)] is AccountBrand
                    )
        ) {
            outRect.set(0, overlapValue, 0, 0)
        }
    }


}
