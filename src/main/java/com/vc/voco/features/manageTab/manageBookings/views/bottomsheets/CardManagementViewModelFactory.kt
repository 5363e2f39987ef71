/*
 * Resolves the card management view model through Koin, against whichever view model store owner
 * the owner producer returns when invoked. The extras, qualifier, parameters and the fragment's
 * Koin scope all go into that one resolution call.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.vc.voco.features.cardLinking.viewmodels.CardManagementViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolves [CardManagementViewModel] through Koin for the fragment. */
@OptIn(KoinInternalApi::class)
class CardManagementViewModelFactory(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: ParametersDefinition?,
) : () -> CardManagementViewModel {
    override operator fun invoke(): CardManagementViewModel {
        // The producer runs on each call, so the store follows whatever owner it returns at that
        // moment.
        val owner = ownerProducer()
        val viewModelStore: ViewModelStore = owner.viewModelStore

        val defaultExtras: CreationExtras =
            if (extrasProducer == null) {
                fragment.defaultViewModelCreationExtras
            } else {
                // A producer that returns null falls back to the fragment's default extras, as if
                // no producer were given. The fallback is the fragment's even when the owner is a
                // different component.
                extrasProducer.invoke() ?: fragment.defaultViewModelCreationExtras
            }

        return resolveViewModel(
            CardManagementViewModel::class,
            viewModelStore,
            extras = defaultExtras,
            qualifier = qualifier,
            scope = fragment.getKoinScope(),
            parameters = parameters
        )
    }
}
