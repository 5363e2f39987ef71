package com.vc.voco.features.search.views

import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to SearchFragment::showFidelCardLinking.
internal class ShowFidelCardLinkingReference(receiver: Any) : FunctionReferenceImpl(0, receiver, SearchFragment::class.java, "showFidelCardLinking", "showFidelCardLinking()V", 0), Function0<Unit> {
    /**
     * Takes no arguments; the receiver must be a SearchFragment or the cast throws.
     */
    override fun invoke() {
        (receiver as SearchFragment).showFidelCardLinking()
    }
}
