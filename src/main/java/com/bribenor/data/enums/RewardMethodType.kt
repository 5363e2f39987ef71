/*
 * Two reward methods, each holding a display label in value.
 */
package com.bribenor.data.enums

enum class RewardMethodType(val value: String) {
    CARD("Pay with any Linked Card"),
    RECEIPT("Upload Itemized Receipt")
}
