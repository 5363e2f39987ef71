/*
 * Names the two kinds of map button, view and search.
 */
package com.vc.voco.features.homeActivation.views.widget

enum class MapButtonType {
    VIEW, SEARCH
}
