/*
 * Shows a guideline image in a recyclable row. For the redeem_your_rewards title, the image fills
 * its parent. For any other title, or none, it gets back the layout params captured when the
 * holder was built.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.vc.voco.R

open class GuideLinesViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val image = v.findViewById<ImageView>(R.id.imageViewImage)
    /**
     * Captured once at construction, so later binds can restore the size from the inflated layout.
     */
    private val defaultLayoutParams = image.layoutParams

    open fun bind(imageResource: Int, title: Int? = null) {
        image.setImageResource(imageResource)
        if (title == R.string.redeem_your_rewards){
            val layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
            layoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            layoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            image.layoutParams = layoutParams
        } else if (image.layoutParams !== defaultLayoutParams) {
            image.layoutParams = defaultLayoutParams
        }
    }
}
