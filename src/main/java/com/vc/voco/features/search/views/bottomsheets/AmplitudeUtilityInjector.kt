/*
 * Resolves an AmplitudeUtility from Koin's root scope each time it is invoked, so it can be passed
 * wherever a () -> AmplitudeUtility is expected, such as a lazy initializer.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.ComponentCallbacks
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import org.koin.android.ext.android.getKoin
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class AmplitudeUtilityInjector(
    private val callbacks: ComponentCallbacks, private val qualifier: Qualifier?, private val parameters: (() -> ParametersHolder)?
) : Function0<AmplitudeUtility> {
    override fun invoke(): AmplitudeUtility {
        // The qualifier and parameters are forwarded unchanged; null selects the unqualified
        // definition with no parameters.
        return callbacks.getKoin().scopeRegistry.rootScope.get(AmplitudeUtility::class, qualifier, parameters)
    }
}
