/*
 * Keeps the image, remove icon and remove container of one receipt-image row, so an adapter can
 * bind them without repeated lookups.
 */
package com.vc.voco.features.manageTab.manageBookings.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R

class ReceiptImageViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    val image: ImageView = v.findViewById(R.id.image)
    val remove: ImageView = v.findViewById(R.id.remove)
    val removeContainer: ConstraintLayout = v.findViewById(R.id.removeContainer)
}
