/*
 * Bundles template, image, text, button and theme strings with one Braze content card, as a kind
 * of SeatedBaseApiResponse.
 */
package com.vc.voco.core.models.legacy

import com.braze.models.cards.Card
import com.bribenor.data.dto.SeatedBaseApiResponse

/**
 * Every string defaults to empty, so only oneCard must be supplied.
 */
data class HeroWallData(
    val templateID: String = "",
    val bgImgUrl: String = "",
    val titleText: String = "",
    val descriptionText: String = "",
    val btnText: String = "",
    val btnUrl: String = "",
    val theme: String = "",
    val oneCard: Card
) : SeatedBaseApiResponse()
