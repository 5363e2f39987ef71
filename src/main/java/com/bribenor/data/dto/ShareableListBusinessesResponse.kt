/*
 * Response that pairs MetaData with the business entries of a shareable list.
 */
package com.bribenor.data.dto

import com.google.gson.annotations.SerializedName

data class ShareableListBusinessesResponse(
    val metaData: MetaData,
    @SerializedName("objects")
    val businesses: List<ShareableListBusinessItem> = arrayListOf()
): SeatedBaseApiResponse()
