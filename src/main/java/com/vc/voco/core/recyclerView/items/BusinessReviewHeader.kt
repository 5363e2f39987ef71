/*
 * Holds the two average ratings and the business for a review header, including the seated average
 * rounded to halves.
 */
package com.vc.voco.core.recyclerView.items

import com.bribenor.data.dto.Restaurant
import kotlin.math.roundToLong

class BusinessReviewHeader(
    var averageYelpRating: Double = 0.0,
    var averageSeatedRating: Double = 0.0,
    var business: Restaurant? = null
) {

    /**
     * Rounds to the nearest 0.5, for example 3.7 becomes 7.4, then 7, then 3.5.
     */
    val roundedAverageSeatedRating: Double
        get() = (averageSeatedRating * 2).roundToLong() / 2.0

}
