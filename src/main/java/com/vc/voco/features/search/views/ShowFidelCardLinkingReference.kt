/*
 * Each invoke calls showFidelCardLinking on the fragment captured at construction.
 */
package com.vc.voco.features.search.views


// Bound reference to SearchFragment::showFidelCardLinking.
internal class ShowFidelCardLinkingReference(private val receiver: SearchFragment) : Function0<Unit> {
    override fun invoke() {
        receiver.showFidelCardLinking()
    }
}
