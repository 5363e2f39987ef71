package com.vc.voco.features.search.views


// Bound reference to SearchFragment::showFidelCardLinking.
internal class ShowFidelCardLinkingReference(private val receiver: Any) : Function0<Unit> {
    /**
     * Takes no arguments; the receiver must be a SearchFragment or the cast throws.
     */
    override fun invoke() {
        (receiver as SearchFragment).showFidelCardLinking()
    }
}
