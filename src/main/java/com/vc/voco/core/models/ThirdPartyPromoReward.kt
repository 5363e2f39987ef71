/*
 * Holds a third-party promo reward reply extending SeatedBaseApiResponse; all five fields are
 * nullable and default to null.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class ThirdPartyPromoReward
   (val amount : Int? = null,
    val message: String? = null,
    val segment : String? = null,
    val partner : String? = null,
    val code : String? = null):SeatedBaseApiResponse()
