/*
 * Holds one onboarding page view and, through bind, shows a drawable resource id in its
 * imageViewImage ImageView, which is looked up once at construction.
 */
package com.vc.voco.features.onboarding.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.vc.voco.R

open class EducationOnboardingViewHolder(v: View): RecyclerView.ViewHolder(v) {

    private val image: ImageView = v.findViewById(R.id.imageViewImage)

    fun bind(imageResource: Int) {
        image.setImageResource(imageResource)
    }
}
