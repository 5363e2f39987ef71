/*
 * Wraps a Koin lookup in a Kotlin lazy, so an AmplitudeUtility comes from the component's scope
 * only when first needed.
 */
package com.vc.voco.features.dashboard

import android.content.ComponentCallbacks
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun amplitudeUtilityProvider(
    storeOwner: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): Lazy<AmplitudeUtility> =
    lazy {
        // Runs on the first read of value, and later reads reuse that instance; a null qualifier
        // asks Koin for the unqualified definition.
        storeOwner.getKoinScope().get(qualifier, parameters)
    }
