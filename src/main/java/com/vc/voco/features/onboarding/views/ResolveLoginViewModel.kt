/*
 * Resolves OnBoardingLoginViewModel through Koin inside the view model store supplied by owner, so
 * the chosen owner decides which stored instance is reused. Creation extras, qualifier and
 * parameters are optional, and the fragment's Koin scope is always used.
 */
package com.vc.voco.features.onboarding.views

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import com.vc.voco.features.onboarding.viewmodels.OnBoardingLoginViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Resolve the [OnBoardingLoginViewModel] from the owner's view model store */
fun Fragment.resolveLoginViewModel(
    owner: () -> ViewModelStoreOwner,
    extrasProducer: (() -> CreationExtras)? = null,
    qualifier: Qualifier? = null,
    parameters: ParametersDefinition? = null,
): OnBoardingLoginViewModel {
    val vmStore = owner().viewModelStore
    // Without an extrasProducer, the fragment's own defaultViewModelCreationExtras are used, even
    // when owner supplies another store.
    val extras = extrasProducer?.invoke() ?: defaultViewModelCreationExtras
    return resolveViewModel(
        vmClass = OnBoardingLoginViewModel::class,
        viewModelStore = vmStore,
        extras = extras,
        qualifier = qualifier,
        scope = getKoinScope(),
        parameters = parameters,
    )
}
