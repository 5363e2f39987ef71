/*
 * Gives a CityPickerViewModel on each invoke by asking the Koin scope of the stored component,
 * with the optional qualifier and parameters forwarded unchanged.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.ComponentCallbacks
import com.vc.voco.features.search.viewmodels.CityPickerViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class CityPickerViewModelInjector(  // Lazily resolves the Koin-injected CityPickerViewModel
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<CityPickerViewModel> {
    override fun invoke(): CityPickerViewModel {
        // Because it is a Function0, an instance fits anywhere a () -> CityPickerViewModel
        // initializer is expected.
        return componentCallbacks.getKoinScope()
            .get<CityPickerViewModel>(qualifier = qualifier, parameters = parameters)
    }
}
