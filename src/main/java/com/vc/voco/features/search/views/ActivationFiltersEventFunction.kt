package com.vc.voco.features.search.views

import com.vc.voco.features.search.viewmodels.ActivationFiltersViewModel

/**
 * Bound reference to SearchFragment.onActivationFiltersEvent. If the receiver is not a
 * SearchFragment, invoke throws ClassCastException.
 */
internal class ActivationFiltersEventFunction(
    private val receiver: Any,
) : Function1<ActivationFiltersViewModel.Event, Unit> {
    override fun invoke(event: ActivationFiltersViewModel.Event) {
        (receiver as SearchFragment).onActivationFiltersEvent(event)
    }
}
