package com.vc.voco.features.homeActivation.views.screen

/**
 * Returns the full height unchanged, so the section slides by exactly its own height.
 */
private object CardLinkingFloatingSectionEnterIdentity : (Int) -> Int {
    override fun invoke(fullHeight: Int): Int = fullHeight
}
