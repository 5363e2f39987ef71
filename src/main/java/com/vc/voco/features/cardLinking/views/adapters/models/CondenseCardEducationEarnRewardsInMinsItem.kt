package com.vc.voco.features.cardLinking.views.adapters.models

/**
 * Row item for view type 112 (earn rewards in minutes). Null texts leave the layout's own texts;
 * CondenseCardLinkingEducationDialog sets both for the no-booking test's variant A.
 */
class CondenseCardEducationEarnRewardsInMinsItem(
    var title: String? = null,
    var description: String? = null
)
