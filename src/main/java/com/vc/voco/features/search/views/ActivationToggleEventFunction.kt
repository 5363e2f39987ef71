/*
 * Lets SearchFragment's toggle event handler be passed as a plain one-argument function of
 * ActivationToggleViewModel.Event.
 */
package com.vc.voco.features.search.views

import com.vc.voco.features.search.viewmodels.ActivationToggleViewModel

/**
 * Bound reference to SearchFragment.onActivationToggleEvent.
 */
internal class ActivationToggleEventFunction(
    private val receiver: SearchFragment,
) : Function1<ActivationToggleViewModel.Event, Unit> {
    override fun invoke(event: ActivationToggleViewModel.Event) {
        receiver.onActivationToggleEvent(event)
    }
}
