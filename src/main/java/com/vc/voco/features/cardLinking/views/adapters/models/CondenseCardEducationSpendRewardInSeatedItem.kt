/*
 * Item class the adapter's class check maps to the spend-reward row.
 */
package com.vc.voco.features.cardLinking.views.adapters.models

class CondenseCardEducationSpendRewardInSeatedItem(
    val title: String = ""
)
