package com.vc.voco.features.homeActivation.views.screen

/**
 * Returns the index unchanged, so every position maps to itself.
 */
private object CardLinkingFloatingSectionIdentity2 : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
