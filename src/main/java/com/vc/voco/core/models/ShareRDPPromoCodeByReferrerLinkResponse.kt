/*
 * Response model holding one url string, extending SeatedBaseApiResponse.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

data class ShareRDPPromoCodeByReferrerLinkResponse(
    val url: String,
): SeatedBaseApiResponse()
