/*
 * Holds one card's details from the API and answers two questions about it: whether its expiry
 * month has already passed, and whether BILT appears among its linked integrations. isDelayed is
 * the only mutable field and defaults to false.
 */
package com.bribenor.data.dto

import com.bribenor.data.util.SeatedDateTimeUtils
import java.util.Date

data class CardItemResponse(
    val bin: String? = "",
    val countryCode: String? = "",
    val createdAt: String? = "",
    val dataProvider: String? = "",
    val expMonth: String? = "",
    val expYear: String? = "",
    val id: Int? = null,
    val isLinked: Boolean? = null,
    val issuingBank: String? = "",
    val lastFourDigits: String? = "",
    val paymentNetwork: CardTypes? = null,
    val referenceId: String? = "",
    val referenceType: String? = "",
    val type: String? = "",
    val updatedAt: String? = "",
    val userId: Int? = null,
    val linkedIntegrations: List<CardLinkingPartner>? = emptyList(),

    var isDelayed : Boolean = false
) : SeatedBaseApiResponse() {

    fun isCardExpired(): Boolean {
        // Formatting today as year-month and parsing it back drops the day and time, so the check
        // below compares whole months.
        val formattedCurrentDate = SeatedDateTimeUtils.convertDateToString(
            Date(),
            "yyyy-MM"
        )
        val currentDate = SeatedDateTimeUtils.getDateFromString(
            formattedCurrentDate,
            "yyyy-MM"
        )

        // A card without an expiry month is treated as expired
        val paddedMonth = expMonth?.padStart(2, '0') ?: return true

        // The expiry parses to the first of that month. For example, expMonth "3" and expYear
        // "2025" give "2025-03", which is not before a current March 2025, so the card counts as
        // expired only from April.
        val cardExpiryDate = SeatedDateTimeUtils.getDateFromString(
            expYear + "-" + paddedMonth,
            "yyyy-MM"
        )

        return cardExpiryDate.before(currentDate)
    }

    fun isBILTLinkedCard(): Boolean {
        // A null integrations list counts as not linked.
        return linkedIntegrations?.contains(CardLinkingPartner.BILT) ?: false
    }
}
