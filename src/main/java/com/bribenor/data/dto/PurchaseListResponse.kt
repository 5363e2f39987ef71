/*
 * Groups brand and experience lists; each instance gets its own new empty list by default.
 */
package com.bribenor.data.dto

data class PurchaseListResponse(
    val brands: ArrayList<AccountBrand> = ArrayList(),
    val experiences: ArrayList<AccountExperience> = ArrayList()
) : SeatedBaseApiResponse()
