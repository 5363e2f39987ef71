/*
 * Defers resolving a SeatedBadgeUtility from the component's Koin scope until the returned Lazy is
 * first read.
 */
package com.vc.voco.features.dashboard

import android.content.ComponentCallbacks
import com.vc.voco.core.utils.SeatedBadgeUtility
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun seatedBadgeUtilityProvider(
    storeOwner: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): Lazy<SeatedBadgeUtility> =
    lazy {
        // Resolved once and then reused; a null qualifier means the unqualified definition, and
        // null parameters pass nothing extra.
        storeOwner.getKoinScope().get(qualifier, parameters)
    }
