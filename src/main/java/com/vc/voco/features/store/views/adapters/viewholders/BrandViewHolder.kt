/*
 * Reuses the brand-selection row for display only, ignoring the caller's selection flag.
 */
package com.vc.voco.features.store.views.adapters.viewholders

import android.view.View
import com.bribenor.data.dto.Brand
import com.vc.voco.features.onboarding.views.adapters.viewholders.SelectBrandViewHolder

class BrandViewHolder(v: View) : SelectBrandViewHolder(v) {

    override fun bind(item: Brand, isSelected: Boolean, position: Int) {
        super.bind(item, false, position)
        // Set after super.bind so it overrides any visibility the parent binding applied.
        isSelectedView.visibility = View.GONE
    }
}
