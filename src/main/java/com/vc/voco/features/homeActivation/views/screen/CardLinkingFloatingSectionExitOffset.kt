package com.vc.voco.features.homeActivation.views.screen

/**
 * Returns the full height unchanged, so the section slides by exactly its own height.
 */
object CardLinkingFloatingSectionExitOffset : Function1<Int, Int> {
    override fun invoke(fullHeight: Int): Int {
        return fullHeight
    }
}
