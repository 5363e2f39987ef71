/*
 * Names the two ends of a boundary: start and end.
 */
package com.vc.voco.ui.enums

enum class BoundarySide {
    START,
    END
}
