/*
 * Describes a purchased experience: address, terms, time, ticket count, reward value and PIN.
 */
package com.bribenor.data.dto

/**
 * Every field defaults to an empty string or zero.
 */
data class AccountExperienceData(
    val name: String = "",
    val streetAddress: String = "",
    val experienceTerms: String = "",
    val subtitle: String = "",
    val experienceTime: String = "",
    val experienceId: Int = 0,
    val noOfTickets: Int = 0,
    val rewardValue: Int = 0,
    val pinCode: String = "",
    val purchasedAt: String = "",
)  : SeatedBaseApiResponse()
