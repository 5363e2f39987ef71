package com.vc.voco.features.search.views

import com.bribenor.data.dto.ApplicablePromo
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.core.Modality

/**
 * Converts a [Resource] emission from the persistent promo flow into UI
 * state changes.
 *
 * On success, if the promo list is non-empty:
 *   - Passes the promo amount to [SearchFragment.persistentPromoValue].
 *   - Calls [SearchFragment.canShowPersistPromoBubble].
 *   - Sends the home-screen viewed-promo event.
 *
 * Errors are surfaced through [SearchFragment.doOnError].
 */
internal class PersistentPromoHandler(private val fragment: SearchFragment) {

    suspend fun handle(resources: Resource<ApplicablePromo>) {
        when (resources) {
            is Resource.Loading -> return
            is Resource.Success -> {
                val promoList = resources.data.promoCodeUseList
                // A null or empty promo list means no promo value, no bubble and no viewed-promo
                // event.
                if (!promoList.isNullOrEmpty()) {
                    // A null amount is passed on as null rather than defaulting to zero.
                    fragment.persistentPromoValue(
                        amount = resources.data.amount?.toInt()
                    )
                    // Called after the promo value is set.
                    fragment.canShowPersistPromoBubble()
                    fragment.commonEventUtility.sendHomeScreenViewedPromo(
                        modality = Modality.dine_in,
                        promoAmount = resources.data.amount?.toInt()
                    )
                }
            }
            is Resource.Failure -> fragment.doOnError(
                error = resources.throwable as SeatedNetworkErrorModel,
                listener = null
            )
        }
    }
}
