/*
 * Gives a Lazy that fetches the CityPickerViewModel from the caller's Koin scope on first access
 * and keeps it afterwards.
 */
package com.vc.voco.features.dashboard

import android.content.ComponentCallbacks
import com.vc.voco.features.search.viewmodels.CityPickerViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun cityPickerViewModelProvider(
    storeOwner: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): Lazy<CityPickerViewModel> =
    lazy {
        // The qualifier picks among definitions of this type, and the parameters reach its
        // constructor through Koin.
        storeOwner.getKoinScope().get(qualifier, parameters)
    }
