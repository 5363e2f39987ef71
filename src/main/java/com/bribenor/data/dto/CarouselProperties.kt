/*
 * Holds a card's optional position within a named carousel, and every field may be null.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class CarouselProperties(
    val carouselPosition: Int? = null,
    val carouselName: String? = null,
    val cardPositionInCarousel: Int? = null,
) : Serializable {
    /**
     * Hands back this same instance when the flag is true and null otherwise, so callers attach
     * carousel data only for clicks.
     */
    fun isCarouselNotNullable(isCarouselClicked: Boolean): CarouselProperties? {
        var carouselProperties: CarouselProperties? = null
        if (isCarouselClicked) {
            carouselProperties = this
        }
        return carouselProperties
    }
}
