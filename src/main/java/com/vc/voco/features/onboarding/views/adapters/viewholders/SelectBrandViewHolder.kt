/*
 * Binds a Brand row: the logo comes from the primary image's medium style, the large image from
 * the first secondary image's medium style, and a radio button shows whether the row is selected.
 */
package com.vc.voco.features.onboarding.views.adapters.viewholders

import android.view.View
import android.widget.ImageView
import android.widget.RadioButton
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.Brand
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl
import com.vc.voco.core.extensions.setOnSafeClickListener

open class SelectBrandViewHolder(v: View) : RecyclerView.ViewHolder(v) {

    private val logo: ImageView = v.findViewById(R.id.list_item_brand_logo)
    private val image: ImageView = v.findViewById(R.id.list_item_brand_image)
    val isSelectedView: RadioButton = v.findViewById(R.id.list_item_brand_toggle)


    open fun bind(item: Brand, isSelected: Boolean, position: Int) {
        logo.loadUrl(item.primaryImage.style.medium, false)
        // With no secondary images, an error icon is shown instead of reading from an empty list.
        if (item.secondaryImages.isNotEmpty()) {
            image.loadUrl(item.secondaryImages[0].style.medium, false)
        } else {
            image.setImageResource(R.drawable.ic_baseline_error_24)
        }
        isSelectedView.isChecked = isSelected
        // A tap on the radio button is forwarded with callOnClick, so the row's own click listener
        // handles it and both targets behave the same.
        isSelectedView.setOnSafeClickListener {
            itemView.callOnClick()
        }
    }


}
