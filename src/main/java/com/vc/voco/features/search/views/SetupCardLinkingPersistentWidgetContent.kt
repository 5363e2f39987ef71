/*
 * Composes the card-linking reward widget; a seated card count of zero or below passes false, and
 * the callback opens the fragment's card linking.
 */
package com.vc.voco.features.search.views

import androidx.compose.runtime.Composable
import com.vc.voco.features.cardLinking.views.dialogs.CardLinkingRewardFloatingComposable

internal class SetupCardLinkingPersistentWidgetContent(private val hasNonExpiredCardLinked: Boolean, private val seatedCardsCount: Int, private val fragment: SearchFragment) {
    @Composable
    fun invoke() {
        CardLinkingRewardFloatingComposable(hasNonExpiredCardLinked, seatedCardsCount > 0, ShowFidelCardLinkingReference(fragment))
    }
}
