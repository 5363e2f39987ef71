package com.vc.voco.features.search.views

/**
 * Callback for the search adapter that forwards a more click to
 * [SearchFragment.onMoreClick].
 */
internal class MoreClickCallback(private val fragment: SearchFragment) : (com.bribenor.data.dto.ActivationFilter) -> Unit {
    /**
     * Passes the filter through unchanged; no check is done here.
     */
    override fun invoke(activationFilter: com.bribenor.data.dto.ActivationFilter) {
        fragment.onMoreClick(activationFilter = activationFilter)
    }
}
