package com.vc.voco.features.search.views

/**
 * Callback for the search adapter that forwards an activate click to
 * [SearchFragment.onActivateClick].
 */
internal class SearchActivateClickCallback(private val fragment: SearchFragment) : (com.bribenor.data.dto.Restaurant, Int, com.vc.voco.core.enums.ActivationSource) -> Unit {
    /**
     * Same forwarding as ActivateClickCallback; a change to one does not carry over to the other.
     */
    override fun invoke(clickedRestaurant: com.bribenor.data.dto.Restaurant, position: Int, activationSource: com.vc.voco.core.enums.ActivationSource) {
        fragment.onActivateClick(
            restaurant = clickedRestaurant,
            position = position,
            activationSource = activationSource,
        )
    }
}
