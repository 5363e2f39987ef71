/*
 * Row model for the pay-with-your-card step, holding editable description text.
 */
package com.vc.voco.features.cardLinking.views.adapters.models

class CardEducationPayWithYourCardItem(
    var description: String = "",
)
