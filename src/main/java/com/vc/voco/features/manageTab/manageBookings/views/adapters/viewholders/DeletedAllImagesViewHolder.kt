/*
 * Wraps the given view for a row with no data to bind, and has no fields or bind method of its
 * own.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class DeletedAllImagesViewHolder(
    v: View
) : RecyclerView.ViewHolder(v) {
}
