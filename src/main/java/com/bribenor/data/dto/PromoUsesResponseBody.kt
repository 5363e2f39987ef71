/*
 * Holds a page of promo code uses with metadata. Gson fills the list from "objects", and it is
 * empty by default.
 */
package com.bribenor.data.dto

import com.google.gson.annotations.SerializedName

data class PromoUsesResponseBody(
    val metaData: MetaData = MetaData(),
    @SerializedName("objects")
    val list: List<PromoCodeUse> = arrayListOf()
) : SeatedBaseApiResponse()
