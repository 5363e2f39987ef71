/*
 * Defers resolving the DashboardViewModel from the component's Koin scope until the returned Lazy
 * is first read.
 */
package com.vc.voco.features.dashboard

import android.content.ComponentCallbacks
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun dashboardViewModelProvider(
    storeOwner: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): Lazy<DashboardViewModel> =
    lazy {
        // Resolved once on the first read of value and reused after that; the qualifier and
        // parameters pass unchanged to Koin.
        storeOwner.getKoinScope().get(qualifier, parameters)
    }
