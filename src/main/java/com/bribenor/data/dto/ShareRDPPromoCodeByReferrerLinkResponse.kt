/*
 * API response carrying one referral share URL besides the inherited base response fields.
 */
package com.bribenor.data.dto

data class ShareRDPPromoCodeByReferrerLinkResponse(val url : String): SeatedBaseApiResponse()
