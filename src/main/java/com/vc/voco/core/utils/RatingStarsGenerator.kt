/*
 * Turns a numeric rating into a list of star drawable ids: one full star per whole point, plus a
 * half star for any fraction.
 */
package com.vc.voco.core.utils

class RatingStarsGenerator{
    fun generate(
        rating: Double,
        fullStarDrawableResId: Int,
        halfStarDrawableResId: Int
    ): List<Int> {
        val stars = mutableListOf<Int>()

        if (rating > 0) {
            val fullStars = rating.toInt()
            // Any nonzero fraction counts as a half, so 3.2 gives three full stars and one half
            // star. A rating of zero or less gives an empty list.
            val hasHalfStar = rating % 1.0 != 0.0

            repeat(fullStars) { stars.add(fullStarDrawableResId) }
            if (hasHalfStar) stars.add(halfStarDrawableResId)
        }

        return stars
    }
}
