package com.vc.voco.features.search.views

/**
 * Callback for the search adapter that forwards an activate click to
 * [SearchFragment.onActivateClick].
 */
internal class ActivateClickCallback(private val fragment: SearchFragment) : (com.bribenor.data.dto.Restaurant, Int, com.vc.voco.core.enums.ActivationSource) -> Unit {
    /**
     * Named arguments keep restaurant, position and source matched to onActivateClick's parameters
     * regardless of order.
     */
    override fun invoke(clickedRestaurant: com.bribenor.data.dto.Restaurant, position: Int, activationSource: com.vc.voco.core.enums.ActivationSource) {
        fragment.onActivateClick(
            restaurant = clickedRestaurant,
            position = position,
            activationSource = activationSource,
        )
    }
}
