/*
 * Each invoke fetches SeatedLocationServices from the Koin scope of the component callbacks,
 * passing qualifier and parameters through; instance reuse is decided by Koin, not by this class.
 */
package com.vc.voco.features.search.views

import android.content.ComponentCallbacks
import com.vc.voco.core.location.SeatedLocationServices
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class SearchFragmentInjectSeatedLocationServices(private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?) : () -> SeatedLocationServices {
    override fun invoke(): SeatedLocationServices {
        return callbacks.getKoinScope().get(SeatedLocationServices::class, qualifier, parameters)
    }
}
