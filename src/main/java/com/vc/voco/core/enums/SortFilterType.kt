/*
 * Sort options, each with a numeric id from zero and a title string.
 */
package com.vc.voco.core.enums

import com.vc.voco.R

enum class SortFilterType(val id: Int, val titleRes: Int) {
    DISTANCE(0, R.string.distance_from_me),
    REWARD_VALUE(1, R.string.rewards),
    PRICE(2, R.string.price)
}
