/*
 * Enum with two constants, one each for home and detail screens.
 */
package com.vc.voco.features.homeActivation.views.widget

enum class IconSourceType {
    TOP25_HOME_SCREEN, TOP25_DETAIL_SCREEN
}
