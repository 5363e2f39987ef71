/*
 * Bundles a Restaurant list with a click callback and a FooterType that picks one of five footer
 * cases.
 */
package com.bribenor.data.dto

import java.util.ArrayList

data class ViewMoreItem(
    var list: ArrayList<Restaurant>,
    var onButtonClick: () -> Unit,
    var footerType: FooterType
) {
    enum class FooterType {
        zeroRestaurants,
        zeroAvailableSomeUnavailable,
        someAvailableZeroUnavailable,
        someAvailableSomeUnavailable,
        blank
    }
}
