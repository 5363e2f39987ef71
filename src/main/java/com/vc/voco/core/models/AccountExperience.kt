/*
 * Pairs an experience name with one detail record, which defaults to an empty one.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class AccountExperience(
    val name : String = "",
    val data: AccountExperienceData = AccountExperienceData()
):SeatedBaseApiResponse()
