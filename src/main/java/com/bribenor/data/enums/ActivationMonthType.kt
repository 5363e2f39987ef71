/*
 * Two constants, CURRENT then PREVIOUS; ordinals follow this declaration order.
 */
package com.bribenor.data.enums

enum class ActivationMonthType {
    CURRENT,

    PREVIOUS;
}
