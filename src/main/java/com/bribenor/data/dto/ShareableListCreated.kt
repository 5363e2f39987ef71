/*
 * Response returned when a shareable list is created. Every field is nullable, so a JSON body with
 * missing keys still maps.
 */
package com.bribenor.data.dto

import com.google.gson.annotations.SerializedName

data class ShareableListCreated (
    val id: Long?,
    val name: String?,
    val type: String?,

    @SerializedName("userId")
    val userID: Long?,

    @SerializedName("cityId")
    val cityID: Long?,

    val cityName: String?,
    val business: Restaurant?,
    val businessIds: ArrayList<Int> = arrayListOf()
): SeatedBaseApiResponse()
