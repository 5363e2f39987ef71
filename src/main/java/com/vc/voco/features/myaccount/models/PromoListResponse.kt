/*
 * Gson response model for a promo list: JSON "objects" fills list, and metaData uses its field
 * name as the key.
 */
package com.vc.voco.features.myaccount.models

import com.google.gson.annotations.SerializedName
import com.vc.voco.core.models.MetaData
import com.vc.voco.core.models.PromoCode
import com.vc.voco.core.services.SeatedBaseApiResponse

class PromoListResponse : SeatedBaseApiResponse() {
    val metaData = MetaData()

    @SerializedName("objects")
    val list: List<PromoCode> = ArrayList()
}
