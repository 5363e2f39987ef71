package com.vc.voco.features.search.views

import com.bribenor.data.dto.ActivationFilter

// Bound reference to SearchFragment::onMoreClick.
internal class SearchFragmentOnMoreClickReference(private val receiver: Any) : Function1<ActivationFilter, Unit> {
    /**
     * Casts the bound receiver back to SearchFragment; any other receiver type throws
     * ClassCastException here.
     */
    override fun invoke(activationFilter: ActivationFilter) {
        (receiver as SearchFragment).onMoreClick(activationFilter)
    }
}
