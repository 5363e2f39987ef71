/*
 * Row model for the link-an-eligible-card step, with an optional title.
 */
package com.vc.voco.features.cardLinking.views.adapters.models

data class CardEducationLinkAnEligibleCardItem (
    var title: String?= null
)
