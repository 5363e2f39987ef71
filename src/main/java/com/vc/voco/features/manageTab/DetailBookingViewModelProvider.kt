/*
 * Resolves a DetailBookingViewModel through Koin for a fragment, and serves as a factory that can
 * be called later. Each invoke reads the owner's ViewModelStore, picks the creation extras and
 * takes the fragment's Koin scope. It passes all of these to resolveViewModel, which returns the
 * instance the store already holds or creates a new one.
 */
package com.vc.voco.features.manageTab

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.vc.voco.features.manageTab.manageBookings.viewmodels.DetailBookingViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class DetailBookingViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> DetailBookingViewModel {

    override fun invoke(): DetailBookingViewModel {

        // The owner producer is called on every invoke, so the store comes from whatever owner it
        // returns at that moment.
        val store = ownerProducer().viewModelStore

        // Default param for Android original viewModel factory
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras


        // Koin scope of the fragment
        val scope = fragment.getKoinScope()

        // The parameters producer is passed through uninvoked, while the extras producer has
        // already been called above.
        return resolveViewModel(
            DetailBookingViewModel::class,
            store,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = scope,
            parameters = parameters
        )
    }

}
