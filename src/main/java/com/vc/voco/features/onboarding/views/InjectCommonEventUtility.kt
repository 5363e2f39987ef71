/*
 * Builds a lazy delegate that fetches CommonEventUtility from the component's Koin scope on first
 * access, passing through the optional qualifier and parameters.
 */
package com.vc.voco.features.onboarding.views

import android.content.ComponentCallbacks
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

inline fun <reified T : ComponentCallbacks> T.injectCommonEventUtility(qualifier: Qualifier? = null, noinline parameters: ParametersDefinition? = null) = lazy {
    getKoinScope().get<CommonEventUtility>(qualifier, parameters)
}
