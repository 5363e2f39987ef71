/*
 * Row model for the spend-rewards step; its title is always empty.
 */
package com.vc.voco.features.cardLinking.views.adapters.models

class CardEducationSpendRewardsItem {
    val title: String = ""
}
