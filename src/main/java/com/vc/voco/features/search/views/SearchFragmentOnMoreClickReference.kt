/*
 * Lets a one-argument callback slot hold the fragment method by forwarding every ActivationFilter
 * given to invoke.
 */
package com.vc.voco.features.search.views

import com.bribenor.data.dto.ActivationFilter

// Bound reference to SearchFragment::onMoreClick.
internal class SearchFragmentOnMoreClickReference(private val receiver: SearchFragment) : Function1<ActivationFilter, Unit> {
    override fun invoke(activationFilter: ActivationFilter) {
        receiver.onMoreClick(activationFilter)
    }
}
