/*
 * Fixed set of image cards, each bundling string and drawable resource IDs for its title,
 * background and icon; as data objects they compare by identity and print as their names.
 */
package com.vc.voco.core.enums

import com.vc.voco.R

sealed class ClickableImageCardType(
    val titleTextResId: Int,
    val bgAssetResId: Int,
    val iconAssetResId: Int,
) {
    data object ChooseLastMonth :
        ClickableImageCardType(
            titleTextResId = R.string.choose_from_last_month_top_25,
            bgAssetResId = R.drawable.last_month_top_25_bg,
            iconAssetResId = R.drawable.ic_arrow_down_rounded,
        )

    data object SearchNewSpots :
        ClickableImageCardType(
            titleTextResId = R.string.search_for_new_spots_top_25,
            bgAssetResId = R.drawable.search_new_spots,
            iconAssetResId = R.drawable.ic_arrow_down_rounded,
        )
}
