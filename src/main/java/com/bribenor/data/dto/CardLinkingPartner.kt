/*
 * Lists card-linking partners, and each constant carries its string form as rawValue.
 */
package com.bribenor.data.dto

enum class CardLinkingPartner(val rawValue: String) {
    BILT("BILT");
}
