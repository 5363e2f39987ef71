/*
 * Exposes the image, remove icon and remove container of a receipt image cell as public fields, so
 * code outside the holder can set them.
 */
package com.vc.voco.features.orders.views.adapters.viewholders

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
