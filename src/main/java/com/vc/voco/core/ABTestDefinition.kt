/*
 * Names the A/B tests, each mapped to its versioned string key in value.
 */
package com.vc.voco.core

enum class ABTestDefinition(val value: String) {
    CardLinkingTestV1("card_linking_test_v1"),
    SeatedNoBookingTestV1("seated_no_booking_test_v1")
}
