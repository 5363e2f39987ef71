/*
 * Defers resolving a BranchUtility from the component's Koin scope until the returned Lazy is
 * first read.
 */
package com.vc.voco.features.dashboard

import android.content.ComponentCallbacks
import com.vc.voco.core.utils.branchUtility.BranchUtility
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun branchUtilityProvider(
    storeOwner: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): Lazy<BranchUtility> =
    lazy {
        // The scope must be ready when value is first read, not when this provider is called; the
        // parameters go straight to the definition.
        storeOwner.getKoinScope().get(qualifier, parameters)
    }
