/*
 * Holds a page of promo codes with paging metadata. Gson fills the list from the JSON key
 * "objects".
 */
package com.bribenor.data.dto

import com.google.gson.annotations.SerializedName

class PromoListResponse : SeatedBaseApiResponse() {

    val metaData: MetaData = MetaData()

    @SerializedName("objects")
    val list: List<PromoCode> = arrayListOf()
}
