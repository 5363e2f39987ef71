/*
 * API response carrying the referrer share link URL for a shareable list.
 */
package com.bribenor.data.dto

data class ShareShareableListPromoCodeByReferrerLinkResponse(val url: String): SeatedBaseApiResponse()
