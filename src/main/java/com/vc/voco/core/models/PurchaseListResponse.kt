/*
 * Holds lists of AccountBrand and AccountExperience entries, each empty unless filled.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class PurchaseListResponse(
        val brands: ArrayList<AccountBrand> = ArrayList(),
        val experiences: ArrayList<AccountExperience> = ArrayList()
):SeatedBaseApiResponse()
