/*
 * Names the entry points an activation can come from.
 */
package com.vc.voco.core.enums

enum class ActivationSource {
    HOME_WALL,
    SEARCH_WALL,
    SEARCH_BAR,
    RECOMMENDATIONS,
    MAP_CAROUSAL,
    DEEPLINK
}
