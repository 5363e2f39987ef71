/*
 * Holds the two click handlers that the card-linking pop-up sheet calls.
 */
package com.vc.voco.features.cardLinking.state

class CardLinkingNativePopUpSheetState(
    val onCrossClick: () -> Unit,
    val onAddACardClick: () -> Unit,
)
