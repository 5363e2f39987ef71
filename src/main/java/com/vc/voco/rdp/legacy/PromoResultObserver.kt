/*
 * Applies a promo lookup result to PickerAndSlotsFragment. A success shows or hides the persistent
 * promo layout and stores the promo on the fragment's view model. A failure goes to the fragment's
 * error handler, and loading is ignored. All UI work is switched to the main dispatcher, so this
 * suspend function can be called from a background coroutine.
 */
package com.vc.voco.rdp.legacy

import android.view.View
import com.bribenor.data.dto.ApplicablePromo
import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class PromoResultObserver(
    private val fragment: PickerAndSlotsFragment
) {

    suspend operator fun invoke(applicablePromoResult: Resource<ApplicablePromo?>) {
        when (applicablePromoResult) {
            is Resource.Loading -> {

            }

            is Resource.Success -> {
                withContext(Dispatchers.Main) {
                    // A null result, a null list and an empty list all count as no promo: the
                    // layout is hidden and the stored promo cleared.
                    if (applicablePromoResult.data?.promoCodeUseList.isNullOrEmpty()) {
                        fragment.constraintLayoutPersistPromo?.visibility =
                            View.GONE
                        fragment.viewModel.persistentPromo = null

                    } else {
                        fragment.constraintLayoutPersistPromo?.visibility =
                            View.VISIBLE
                        // A null amount reaches the fragment as null.
                        fragment.persistentPromoValue(
                            applicablePromoResult.data?.amount?.toInt()
                        )
                        fragment.viewModel.persistentPromo = applicablePromoResult.data
                    }
                }

            }

            is Resource.Failure -> {
                withContext(Dispatchers.Main) {
                    fragment.doOnError(applicablePromoResult.throwable as SeatedNetworkErrorModel, null)
                }
            }
        }
    }
}
