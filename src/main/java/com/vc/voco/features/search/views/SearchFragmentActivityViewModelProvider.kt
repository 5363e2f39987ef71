/*
 * Resolves SearchResultViewModel through Koin as a no-argument function object, storing it in the
 * ViewModelStore of whichever owner the producer returns. Owner, extras and Koin scope are read
 * afresh on every invoke, so the owner producer decides which store is used, and so which instance
 * callers share.
 */
package com.vc.voco.features.search.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.vc.voco.features.search.viewmodels.SearchResultViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchFragmentActivityViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        val viewModelStore = ownerProducer().viewModelStore
        // Falls back to the fragment's own creation extras when none are supplied.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        val koinScope = fragment.getKoinScope()
        // A null key leaves Koin to build its default store key, so repeated calls against the
        // same owner's store return the instance already held there.
        return resolveViewModel(SearchResultViewModel::class, viewModelStore, null, extras, qualifier, koinScope, parameters)
    }
}
