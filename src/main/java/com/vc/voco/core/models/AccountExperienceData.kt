/*
 * Carries one experience's address, terms, timing, ticket count, reward value and PIN, and every
 * field defaults to an empty string or zero.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class AccountExperienceData(
    val name : String = "",
    val streetAddress : String = "",
    val experienceTerms: String = "",
    val subtitle: String = "",
    val experienceTime : String = "",
    val experienceId : Int = 0,
    val noOfTickets: Int = 0,
    val rewardValue: Int = 0,
    val pinCode : String = "",
    val purchasedAt: String = ""
):SeatedBaseApiResponse()
