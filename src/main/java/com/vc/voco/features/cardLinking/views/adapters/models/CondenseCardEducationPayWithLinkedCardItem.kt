/*
 * Item class the adapter's class check maps to the pay-with-linked-card row.
 */
package com.vc.voco.features.cardLinking.views.adapters.models

class CondenseCardEducationPayWithLinkedCardItem(
    val title: String = ""
)
