/*
 * Resolves the expanded availability calendar view model from the Koin scope of the given
 * component when invoked, so it can be passed wherever a zero-argument factory is expected.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.ComponentCallbacks
import com.vc.voco.features.search.viewmodels.ExpandedAvailabilityCalendarViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ExpandedAvailabilityCalendarViewModelProvider(
    private val callbacks : ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters : (() -> ParametersHolder)?
): Function0<ExpandedAvailabilityCalendarViewModel> {

    /**
     * Each call does a new scope lookup with the stored qualifier and the optional parameter
     * supplier.
     */
    override operator fun invoke() = callbacks.getKoinScope().get<ExpandedAvailabilityCalendarViewModel>(
        ExpandedAvailabilityCalendarViewModel::class, qualifier, parameters)
}
