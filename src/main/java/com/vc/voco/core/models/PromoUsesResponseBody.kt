/*
 * Holds promo code entries and metadata; Gson reads list from the JSON key "objects", empty by
 * default.
 */
package com.vc.voco.core.models

import com.google.gson.annotations.SerializedName
import com.vc.voco.core.services.SeatedBaseApiResponse

data class PromoUsesResponseBody(
        val metaData: MetaData = MetaData(),
        @SerializedName("objects")
        val list: List<PromoCodeListElement> = ArrayList()
):SeatedBaseApiResponse()
