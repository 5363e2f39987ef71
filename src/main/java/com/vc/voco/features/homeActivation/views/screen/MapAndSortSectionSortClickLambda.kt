/*
 * Forwards each call unchanged to the wrapped sort-click callback.
 */
package com.vc.voco.features.homeActivation.views.screen

class MapAndSortSectionSortClickLambda(
    private val onSortClick: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke(): Unit {
        onSortClick()
    }
}
