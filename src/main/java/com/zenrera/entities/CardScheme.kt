package com.zenrera.entities

/**
 * Indicates the card scheme the enrolled card belongs to.
 */
enum class CardScheme {
    /**
     * Renaming a constant changes what name() returns and valueOf() accepts.
     */
    VISA, MASTERCARD, AMERICAN_EXPRESS
}
