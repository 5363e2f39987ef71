/*
 * Holds MetaData plus list items read from the JSON key "objects". The entries may be null.
 */
package com.bribenor.data.dto

import com.google.gson.annotations.SerializedName

data class ShareableListSubscriptionsResponse(
    val metaData: MetaData,
    @SerializedName("objects")
    val list: List<ShareableListItem?> = arrayListOf()
): SeatedBaseApiResponse()
