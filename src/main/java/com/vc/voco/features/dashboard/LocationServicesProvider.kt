/*
 * Supplies SeatedLocationServices lazily: the Lazy it returns asks the caller's Koin scope for the
 * instance only on first access.
 */
package com.vc.voco.features.dashboard

import android.content.ComponentCallbacks
import com.vc.voco.core.location.SeatedLocationServices
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun locationServicesProvider(
    storeOwner: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): Lazy<SeatedLocationServices> = lazy {
    // A lookup failure surfaces at that first read, not when the provider is created; later reads
    // reuse the same object.
    storeOwner.getKoinScope().get(
        qualifier,
        parameters
    )
}
