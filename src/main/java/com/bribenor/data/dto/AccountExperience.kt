/*
 * Pairs a name with its experience details, both defaulting to empty values.
 */
package com.bribenor.data.dto

data class AccountExperience(
    val name: String = "",
    val data: AccountExperienceData = AccountExperienceData(),
)  : SeatedBaseApiResponse()
