/*
 * Each constant's rawValue equals its own name, giving an explicit string form.
 */
package com.bribenor.data.dto

enum class RewardMissingType(val rawValue: String) {
    FORGOT_TO_USE_A_LINKED_CARD("FORGOT_TO_USE_A_LINKED_CARD"),
    DID_NOT_GO("DID_NOT_GO"),
    USED_A_LINKED_CARD("USED_A_LINKED_CARD")
}
