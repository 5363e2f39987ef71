package com.zenrera.entities

import org.json.JSONObject

/**
 * Contains all information regarding an enrolled payment card.
 *
 * @property cardId Unique identifier for the card.
 * @property accountId Identifier of the account.
 * @property programId Unique identifier for the program the card is enrolled in.
 * @property enrollmentDate Date of card enrollment.
 * @property cardScheme Indicates the card scheme the enrolled card belongs to. It can be Visa, Mastercard, or American Express
 * @property isLive Indicates if the card belongs to the live channel or the dev channel.
 * @property cardExpirationYear Expiration year of the payment card.
 * @property cardExpirationMonth Expiration month of the payment card.
 * @property cardIssuingCountry Indicates the country the card belongs to.
 * @property cardFirstNumbers The first digits of the card.
 * @property cardLastNumbers The last digits of the card.
 * @property metaData Object containing meta data associated with the params used for the EnrollmentResult.
 */
data class EnrollmentResult(
    @JvmField val cardId: String,
    @JvmField val accountId: String,
    @JvmField val programId: String,
    @JvmField val enrollmentDate: Long,
    @JvmField val cardScheme: CardScheme,
    @JvmField val isLive: Boolean,
    @JvmField val cardExpirationYear: Int,
    @JvmField val cardExpirationMonth: Int,
    @JvmField val cardIssuingCountry: Country,
    @JvmField val cardFirstNumbers: String?,
    @JvmField val cardLastNumbers: String?,
    @JvmField val metaData: JSONObject?
)
