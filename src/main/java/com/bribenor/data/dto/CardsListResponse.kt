/*
 * Wraps a card list with metadata, and Gson fills list from the JSON key "objects".
 */
package com.bribenor.data.dto

import com.google.gson.annotations.SerializedName

class CardsListResponse(
    val metaData: MetaData,
    @SerializedName("objects")
    val list: ArrayList<CardItemResponse> = ArrayList()
): SeatedBaseApiResponse() {

    /**
     * True when at least one card is unexpired, so an empty list gives false.
     */
    fun containsNonExpiredCard(): Boolean{
        return list.any { !it.isCardExpired() }
    }
}
