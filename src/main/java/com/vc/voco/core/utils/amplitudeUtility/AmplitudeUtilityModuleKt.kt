/*
 * Registers AmplitudeUtility in Koin as one shared instance.
 */
package com.vc.voco.core.utils.amplitudeUtility

import org.koin.dsl.module

val amplitudeUtilityModule = module {
    single { AmplitudeUtility() }
}
