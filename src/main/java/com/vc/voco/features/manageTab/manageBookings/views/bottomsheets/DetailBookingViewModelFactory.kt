/*
 * Resolves the detail booking view model through Koin, using the store of whatever owner the owner
 * producer returns at call time. The call also passes the fragment's Koin scope, the qualifier and
 * the parameters.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.vc.voco.features.manageTab.manageBookings.viewmodels.DetailBookingViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [DetailBookingViewModel] through Koin for the fragment. */
@OptIn(KoinInternalApi::class)
class DetailBookingViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?,
) : () -> DetailBookingViewModel {
    override operator fun invoke(): DetailBookingViewModel {
        // This runs on each invocation, so a different owner gives a different store and therefore
        // a separate view model instance.
        val owner = ownerProducer()
        val viewModelStore = owner.viewModelStore

        val defaultExtras: CreationExtras =
            if (extrasProducer == null) {
                fragment.defaultViewModelCreationExtras
            } else {
                // If a producer is given but returns null, the fragment's default extras are used,
                // exactly as when no producer is passed at all.
                extrasProducer.invoke() ?: fragment.defaultViewModelCreationExtras
            }

        return resolveViewModel(
            DetailBookingViewModel::class,
            viewModelStore,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
