/*
 * Two constants, TOP_ACTIVATION then LIST_ACTIVATION, with ordinals in declaration order.
 */
package com.bribenor.data.enums

enum class ActivationType {

    TOP_ACTIVATION,

    LIST_ACTIVATION
}
