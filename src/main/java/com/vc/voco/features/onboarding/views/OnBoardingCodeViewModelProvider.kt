/*
 * Produces an OnBoardingCodeViewModel via Koin when invoked, binding it to the ViewModelStore of
 * whichever owner the supplied producer returns, so the instance survives and is shared within
 * that owner's store.
 */
package com.vc.voco.features.onboarding.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.vc.voco.features.onboarding.viewmodels.OnBoardingCodeViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OnBoardingCodeViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner producer is invoked here, on each resolution, not when the provider is built.
        val viewModelStore = owner().viewModelStore
        // A null extras producer falls back to the fragment's defaultViewModelCreationExtras.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Lookup runs in the fragment's Koin scope with the given qualifier, and parameters stay a
        // lambda for Koin to call.
        return resolveViewModel(
            OnBoardingCodeViewModel::class, viewModelStore,
            extras = defaultExtras, qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters
        )
    }
}
