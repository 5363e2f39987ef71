/*
 * Holds the card-linking UI visibility flag and its click callback.
 */
package com.vc.voco.features.homeActivation.state

data class CardLinkingWidgetState(
    val showCardLinkingUI: Boolean = false,
    val onLinkACardClick: () -> Unit
)
