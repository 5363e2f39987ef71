/*
 * Function object whose invoke fetches CityPickerViewModel from the component's Koin scope using
 * the stored qualifier and parameter producer; a missing definition makes the Koin lookup fail at
 * call time.
 */
package com.vc.voco.features.search.views

import android.content.ComponentCallbacks
import com.vc.voco.features.search.viewmodels.CityPickerViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchFragmentInjectCityPickerViewModel(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> CityPickerViewModel {
    override fun invoke(): CityPickerViewModel {
        return callbacks.getKoinScope().get(CityPickerViewModel::class, qualifier, parameters)
    }
}
