/*
 * Returns a Lazy that resolves the MyAccountViewModel from the component's Koin scope on first
 * access and caches it for later reads.
 */
package com.vc.voco.features.dashboard

import android.content.ComponentCallbacks
import com.vc.voco.features.myaccount.viewmodels.MyAccountViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun myAccountViewModelProvider(
    storeOwner: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): Lazy<MyAccountViewModel> = lazy {
    // The scope is looked up only at that first read, so it must exist then; the qualifier selects
    // which definition to use.
    storeOwner.getKoinScope().get(
        qualifier,
        parameters
    )
}
