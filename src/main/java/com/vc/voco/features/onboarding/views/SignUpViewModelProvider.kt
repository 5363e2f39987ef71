/*
 * Builds a SignUpViewModel through Koin on invocation, placing it in the ViewModelStore of the
 * owner returned by the given producer so later calls against that store get the stored instance.
 */
package com.vc.voco.features.onboarding.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.vc.voco.features.onboarding.viewmodels.SignUpViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SignUpViewModelProvider(
    private val fragment: Fragment,
    private val qualifier: Qualifier?,
    private val owner: () -> ViewModelStoreOwner,
    private val extrasProducer: (() -> CreationExtras)?,
    private val parameters: (() -> ParametersHolder)?
) : () -> ViewModel {
    override fun invoke(): ViewModel {
        // Calling the owner producer lazily lets the store's owner be chosen only when the view
        // model is first requested.
        val viewModelStore = owner().viewModelStore
        // Explicit extras override; otherwise the fragment's default creation extras apply.
        val defaultExtras = extrasProducer?.invoke() ?: fragment.defaultViewModelCreationExtras
        // The fragment's Koin scope and the optional qualifier select the definition, with
        // parameters passed as an uncalled producer.
        return resolveViewModel(
            SignUpViewModel::class, viewModelStore,
            extras = defaultExtras, qualifier = qualifier, scope = fragment.getKoinScope(), parameters = parameters
        )
    }
}
