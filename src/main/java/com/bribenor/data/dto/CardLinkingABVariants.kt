/*
 * Maps card-linking experiment wire strings to enum constants, for JSON parsing and manual lookup
 * by string.
 */
package com.bribenor.data.dto

import com.google.gson.annotations.SerializedName

enum class CardLinkingABVariants(val rawValue: String) {
    @SerializedName("non_test")
    non_test("non_test"),

    /**
     * The Kotlin name differs from the wire value; both annotation and rawValue use "control".
     */
    @SerializedName("control")
    baseline("control"),

    @SerializedName("card_linking_v1")
    variantA("card_linking_v1");

    companion object {
        /**
         * Linear search on rawValue; unknown strings give null, and "control" gives baseline.
         */
        operator fun invoke(rawValue: String) = CardLinkingABVariants.entries.firstOrNull { it.rawValue == rawValue }
    }
}
