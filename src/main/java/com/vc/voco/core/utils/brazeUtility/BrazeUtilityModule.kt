/*
 * Registers one shared BrazeUtility with Koin, resolving its Context and SeatedPrefManager from
 * the container.
 */
package com.vc.voco.core.utils.brazeUtility

import org.koin.dsl.module

val brazeUtilityModule = module {
    single { BrazeUtility(context = get(), prefManager = get()) }
}
