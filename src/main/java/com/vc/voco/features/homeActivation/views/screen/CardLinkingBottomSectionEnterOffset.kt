package com.vc.voco.features.homeActivation.views.screen

/**
 * Identity mapping used by CardLinkingBottomSection.
 */
internal data object CardLinkingBottomSectionEnterOffset : (Int) -> Int {
    /**
     * Returns its argument unchanged, so 5 maps to 5.
     */
    override fun invoke(fullHeight: Int): Int = fullHeight
}
