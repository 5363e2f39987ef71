/*
 * Suspend action that ignores the coroutine scope it receives: it resizes the fragment's header
 * only when a non-expired card is linked, then always refreshes the persistent cards UI and sets
 * up activation filters.
 */
package com.vc.voco.features.search.views

import androidx.compose.runtime.State
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.CoroutineScope

internal class SetupCardLinkingPersistentWidgetAction(private val hasNonExpiredCardLinked: Boolean, private val fragment: SearchFragment, private val cardsResponse: State<Resource<ArrayList<*>>>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (hasNonExpiredCardLinked) {
            fragment.adjustDummyHeaderHeightForHomeOrSearchWall()
        }
        // The second flag is true only while the cards response currently holds Resource.Success;
        // any other state passes false.
        fragment.handleCardsPersistentUI(true, cardsResponse.value is Resource.Success)
        fragment.setupActivationFilters()
    }
}
