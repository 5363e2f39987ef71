/*
 * Carries a promo code request for a user; referenceId, segment and origin may be null.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class PromoPostBody(
        val userId: String,
        val code: String,
        val referenceId:String?,
        val segment:String?,
        val origin:String?
):SeatedBaseApiResponse()
