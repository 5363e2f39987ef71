/*
 * Resolves the manage bookings view model through Koin. The owner producer picks the store, and
 * the extras come from the producer or else the fragment. Resolution runs in the fragment's Koin
 * scope with the stored qualifier and parameters.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.vc.voco.features.manageTab.manageBookings.viewmodels.ManageBookingsViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [ManageBookingsViewModel] through Koin for the fragment. */
@OptIn(KoinInternalApi::class)
class ManageBookingsViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?,
) : () -> ManageBookingsViewModel {
    override operator fun invoke(): ManageBookingsViewModel {
        val owner = ownerProducer()
        // The store keeps the instance, so repeated invocations against the same owner get back
        // the same view model rather than a new one.
        val viewModelStore: ViewModelStore = owner.viewModelStore

        val defaultExtras: CreationExtras =
            if (extrasProducer == null) {
                fragment.defaultViewModelCreationExtras
            } else {
                // A producer that yields null is treated like a missing producer, falling back to
                // the fragment's default extras.
                extrasProducer.invoke() ?: fragment.defaultViewModelCreationExtras
            }

        return resolveViewModel(
            ManageBookingsViewModel::class,
            viewModelStore,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
