/*
 * Direction, up or down, for a view's translate show animation.
 */
package com.vc.voco.core.enums

enum class ViewShowTranslateAnimationDirection {
    UP,
    DOWN,
}
