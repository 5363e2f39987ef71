/*
 * Binds one featured brand tile: a background image loaded with rounded corners, a logo image, and
 * heading and subheading text, all taken straight from the FeatureBrand.
 */
package com.vc.voco.features.store.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.FeatureBrand
import com.vc.voco.R
import com.vc.voco.core.extensions.capitalize
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.loadUrlRoundCorner

class FeatureItemViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val imageViewBackground: ImageView = v.findViewById(R.id.background)
    private val imageViewLogo: ImageView = v.findViewById(R.id.imageViewLogo)
    private val textViewHeading: TextView = v.findViewById(R.id.textViewHeading)
    private val textViewSubHeading: TextView = v.findViewById(R.id.textViewSubHeading)
    fun bind(item: FeatureBrand) {

        imageViewBackground.loadUrlRoundCorner(item.background)

        imageViewLogo.loadUrl(item.logo)
        // The heading goes through the project capitalize extension; the subheading is shown as
        // given.
        textViewHeading.text = item.heading.capitalize()
        textViewSubHeading.text = item.subHeading
    }
}
