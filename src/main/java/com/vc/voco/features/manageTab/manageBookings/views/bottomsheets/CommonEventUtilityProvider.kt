/*
 * Fetches the common event utility from the Koin scope of the given component, passing the stored
 * qualifier and parameters to the lookup.
 */
package com.vc.voco.features.manageTab.manageBookings.views.bottomsheets

import android.content.ComponentCallbacks

import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

/** Koin supplier for [CommonEventUtility] fetched from the component's Koin scope. */
class CommonEventUtilityProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> CommonEventUtility {
    /**
     * The scope is looked up again on every call, and nothing is cached here.
     */
    override operator fun invoke(): CommonEventUtility =
        callbacks.getKoinScope().get(CommonEventUtility::class, qualifier, parameters)
}
