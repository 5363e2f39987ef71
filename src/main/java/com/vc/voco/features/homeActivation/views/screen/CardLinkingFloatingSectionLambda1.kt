package com.vc.voco.features.homeActivation.views.screen

/**
 * Returns the index unchanged, so each position maps to itself.
 */
object CardLinkingFloatingSectionLambda1 : Function1<Int, Int> {
    override fun invoke(index: Int): Int {
        return index
    }
}
