/*
 * Holds optional text for each of Visa, Amex and Mastercard, null when absent.
 */
package com.bribenor.data.dto

data class CardMIDInstructions(
    val visa: String? = null,
    val amex: String? = null,
    val mastercard: String? = null
)
