/*
 * Holds one image view and sets it from a drawable resource id on each bind; the holder and bind
 * are open so subclasses can extend them.
 */
package com.vc.voco.features.onboarding.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R

open class CMSOnboardingViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val image: ImageView = v.findViewById(R.id.imageViewImage)

    open fun bind(imageResource: Int) {
        image.setImageResource(imageResource)
    }

}
