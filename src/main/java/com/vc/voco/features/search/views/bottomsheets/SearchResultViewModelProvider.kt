/*
 * Obtains a SearchResultViewModel through Koin's resolveViewModel and keeps it in the
 * ViewModelStore of whatever owner ownerProducer returns. That owner therefore sets the instance's
 * lifetime and decides who shares it. Dependencies are drawn from the fragment's Koin scope.
 */
package com.vc.voco.features.search.views.bottomsheets

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.vc.voco.features.search.viewmodels.SearchResultViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class SearchResultViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val ownerProducer: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: ParametersDefinition?,
) : () -> SearchResultViewModel {
    /**
     * Both producers run on every call, not at construction, so they can depend on state that
     * exists only once the fragment is attached. A second call with the same store returns the
     * instance already stored there.
     */
    override fun invoke() =
        resolveViewModel(
            vmClass = SearchResultViewModel::class,
            viewModelStore = ownerProducer().viewModelStore,
            // Falls back to the fragment's default extras when none are produced
            extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras,
            scope = fragment.getKoinScope(),
            parameters = parameters,
            qualifier = qualifier,
        )
}
