/*
 * Enum of four states whose ordinals follow declaration order, with CONFIRMED at zero.
 */
package com.vc.voco.core.models

enum class State {
    CONFIRMED,
    CANCELLED,
    MODIFIED,
    PENDING
}
