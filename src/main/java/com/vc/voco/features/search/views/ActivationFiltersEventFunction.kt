/*
 * Wraps a SearchFragment so its filter event handler can be passed as a plain one-argument
 * function of ActivationFiltersViewModel.Event.
 */
package com.vc.voco.features.search.views

import com.vc.voco.features.search.viewmodels.ActivationFiltersViewModel

/**
 * Bound reference to SearchFragment.onActivationFiltersEvent.
 */
internal class ActivationFiltersEventFunction(
    private val receiver: SearchFragment,
) : Function1<ActivationFiltersViewModel.Event, Unit> {
    override fun invoke(event: ActivationFiltersViewModel.Event) {
        receiver.onActivationFiltersEvent(event)
    }
}
