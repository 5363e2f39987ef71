/*
 * Gson maps the JSON keys "1:1", "4:3" and "16:9" onto three The11 fields.
 */
package com.vc.voco.core.models.erb.resy

import com.google.gson.annotations.SerializedName

data class AspectRatios(

    @SerializedName("1:1")
    val the11: The11,

    @SerializedName("4:3")
    val the43: The11,

    @SerializedName("16:9")
    val the169: The11

)
