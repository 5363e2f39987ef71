package com.zenrera.entities

/**
 * Contains all the information needed for indicating the verification settings when enrolling a
 * card.
 *
 * @property id The id of the enrolled card.
 * @property consentId The id of the consent issued by the enrolled card.
 * @property last4Digits The last 4 digits of the enrolled card.
 */
data class CardVerificationConfiguration @JvmOverloads constructor(
    @JvmField val id: String,
    @JvmField val consentId: String,
    @JvmField val last4Digits: String? = null
)
