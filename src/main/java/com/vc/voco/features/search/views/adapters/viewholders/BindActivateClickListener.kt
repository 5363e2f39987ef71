/*
 * Click handler that reports an activation of the bound restaurant to the supplied callback, with
 * the holder's adapter position and a RECOMMENDATIONS source.
 */
package com.vc.voco.features.search.views.adapters.viewholders

import android.view.View
import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.enums.ActivationSource

internal class BindActivateClickListener(
    private val onActivateClick: (restaurant: Restaurant, position: Int, activationSource: ActivationSource) -> Unit,
    private val business: Restaurant,
    private val result: ViewHolderHomeWallRestaurantResult
) : (View) -> Unit {
    override fun invoke(it: View) {
        // The position is read on each click, so it follows the holder's current binding.
        onActivateClick(business, result.bindingAdapterPosition, ActivationSource.RECOMMENDATIONS)
    }
}
