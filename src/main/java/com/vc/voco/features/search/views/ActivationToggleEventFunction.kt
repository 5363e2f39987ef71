package com.vc.voco.features.search.views

import com.vc.voco.features.search.viewmodels.ActivationToggleViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to SearchFragment.onActivationToggleEvent. If the receiver is not a
 * SearchFragment, invoke throws ClassCastException.
 */
internal class ActivationToggleEventFunction(
    receiver: Any,
) : FunctionReferenceImpl(
    1,
    receiver,
    SearchFragment::class.java,
    "onActivationToggleEvent",
    "onActivationToggleEvent(Lcom/vc/voco/features/search/viewmodels/ActivationToggleViewModel\$Event;)V",
    0,
), Function1<ActivationToggleViewModel.Event, Unit> {
    override fun invoke(p0: ActivationToggleViewModel.Event) {
        (receiver as SearchFragment).onActivationToggleEvent(p0)
    }
}
