package com.vc.voco.features.search.views

import com.vc.voco.features.search.viewmodels.ActivationToggleViewModel

/**
 * Bound reference to SearchFragment.onActivationToggleEvent. If the receiver is not a
 * SearchFragment, invoke throws ClassCastException.
 */
internal class ActivationToggleEventFunction(
    private val receiver: Any,
) : Function1<ActivationToggleViewModel.Event, Unit> {
    override fun invoke(event: ActivationToggleViewModel.Event) {
        (receiver as SearchFragment).onActivationToggleEvent(event)
    }
}
