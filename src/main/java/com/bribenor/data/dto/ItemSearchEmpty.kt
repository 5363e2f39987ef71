/*
 * Wraps a required footer type, either zeroRestaurants or blank, with no default.
 */
package com.bribenor.data.dto

data class ItemSearchEmpty(
    var footerType: FooterType,
) {
    enum class FooterType {
        zeroRestaurants,
        blank,
    }
}
