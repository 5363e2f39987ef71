package com.vc.voco.core.enums

/**
 * Variants of a remote-config A/B test, read from the test's numeric value.
 */
enum class FirebaseABTestVariants(val rawValue: Int) {
    default(0),
    variantB(1);

    companion object {
        // Returns null when no variant has the given raw value
        operator fun invoke(rawValue: Int) = entries.find { it.rawValue == rawValue }
    }
}
