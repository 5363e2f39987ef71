/*
 * Groups the hero wall's template ID, background image URL, texts, button label and link, and
 * theme, each empty by default, with a required Braze card.
 */
package com.vc.voco.core.models

import com.braze.models.cards.Card
import com.vc.voco.core.services.SeatedBaseApiResponse

data class HeroWallData(
    val templateID: String = "",
val bgImgUrl: String = "",
val titleText: String = "",
val descriptionText: String = "",
val btnText: String = "",
val btnUrl: String = "",
val theme: String = "",

val oneCard: Card
): SeatedBaseApiResponse()
