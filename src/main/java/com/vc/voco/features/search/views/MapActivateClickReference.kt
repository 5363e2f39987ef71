/*
 * Wraps SearchFragment.onActivateClick as a (Restaurant, Int, ActivationSource) callback; each
 * invoke passes all three arguments through unchanged and in the same order.
 */
package com.vc.voco.features.search.views

import com.bribenor.data.dto.Restaurant
import com.vc.voco.core.enums.ActivationSource

internal class MapActivateClickReference(
    private val searchFragment: SearchFragment
) : (Restaurant, Int, ActivationSource) -> Unit {
    override fun invoke(
        restaurant: Restaurant,
        position: Int,
        activationSource: ActivationSource
    ) {
        searchFragment.onActivateClick(restaurant, position, activationSource)
    }
}
