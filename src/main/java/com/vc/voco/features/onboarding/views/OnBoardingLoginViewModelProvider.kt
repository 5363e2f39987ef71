/*
 * Produces an OnBoardingLoginViewModel through Koin and keeps it in the view model store of
 * whichever owner the owner function supplies, so the model lives as long as that owner.
 */
package com.vc.voco.features.onboarding.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

import com.vc.voco.features.onboarding.viewmodels.OnBoardingLoginViewModel

import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class OnBoardingLoginViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras?)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // The owner is read on each invoke rather than stored, so the function can point at a
        // parent fragment or at an activity.
        val storeOwner = owner()
        val viewModelStore = storeOwner.viewModelStore
        // Extras come from the producer when one is given and it returns non-null; with a null
        // producer, the fragment's default creation extras are used.
        val extras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // Koin definitions are looked up in the fragment's own scope.
        val scope = fragment.getKoinScope()
        return resolveViewModel(
            OnBoardingLoginViewModel::class, viewModelStore,
            extras = extras, qualifier = qualifier, scope = scope, parameters = parameters
        )
    }
}
