/*
 * Binds one brand tile, showing either the brand's image or, when no medium image URL exists, its
 * name as text.
 */
package com.vc.voco.features.myaccount.views.adapters.viewholders

import android.graphics.PorterDuff
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bribenor.data.dto.AccountBrand
import com.vc.voco.R
import com.vc.voco.core.extensions.loadUrl

class PurchaseBrandsViewHolder(v: View) : RecyclerView.ViewHolder(v) {
    private val brand: ImageView = v.findViewById(R.id.imageViewBrand)
    private val brandLabel: TextView = v.findViewById(R.id.textViewBrandName)

    fun bind(brand: AccountBrand) {
        // A non-empty medium URL loads the image tinted white with SRC_ATOP, which keeps the
        // image's alpha but paints its pixels white. The label is cleared.
        if (brand.imageUrl.style.medium != "") {
            brandLabel.text = ""
            this.brand.visibility = View.VISIBLE
            this.brand.loadUrl(brand.imageUrl.style.medium, this.brand)
            this.brand.setColorFilter(
                this.brand.context.resources.getColor(R.color.white),
                PorterDuff.Mode.SRC_ATOP
            )
        } else {
            brandLabel.text = brand.name
            this.brand.transitionName = brand.name
            // INVISIBLE rather than GONE keeps the image's space in the layout.
            this.brand.visibility = View.INVISIBLE
        }
    }
}
