package com.vc.voco.features.search.views

import com.vc.voco.features.search.viewmodels.ActivationFiltersViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to SearchFragment.onActivationFiltersEvent. If the receiver is not a
 * SearchFragment, invoke throws ClassCastException.
 */
internal class ActivationFiltersEventFunction(
    receiver: Any,
) : FunctionReferenceImpl(
    1,
    receiver,
    SearchFragment::class.java,
    "onActivationFiltersEvent",
    "onActivationFiltersEvent(Lcom/vc/voco/features/search/viewmodels/ActivationFiltersViewModel\$Event;)V",
    0,
), Function1<ActivationFiltersViewModel.Event, Unit> {
    override fun invoke(p0: ActivationFiltersViewModel.Event) {
        (receiver as SearchFragment).onActivationFiltersEvent(p0)
    }
}
