/*
 * Maps raw strings to constants: ShareableType(raw) returns the exact, case-sensitive match, else
 * null.
 */
package com.bribenor.data.enums

enum class ShareableType(val rawValue: String) {
    USER_OWNED("USER_OWNED"),
    BRANDED("BRANDED");

    companion object {
        operator fun invoke(rawValue: String) = ShareableType.values().firstOrNull { it.rawValue == rawValue }
    }
}
