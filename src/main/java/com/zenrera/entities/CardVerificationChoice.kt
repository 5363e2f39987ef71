package com.zenrera.entities

/**
 * Specify the card verification mode for the enrolled card.
 * - [ON_THE_SPOT]: the card is verified on the spot.
 * - [DELEGATED_TO_THIRD_PARTY]: the verification is delegated to a third party.
 */
enum class CardVerificationChoice {
    /**
     * Adding a mode breaks exhaustive when expressions over this enum.
     */
    ON_THE_SPOT, DELEGATED_TO_THIRD_PARTY
}
