/*
 * Activation payload naming a marketing list and city, typed as a base response subclass.
 */
package com.bribenor.data.dto

data class MonthlySpecialActivateRequestBody(
    val marketingListId: Long? = null,
    val cityId: Int? = null,
    val activatedAt: String? = null,
): SeatedBaseApiResponse()
