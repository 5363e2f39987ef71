/*
 * Registers one shared SeatedLocationServices in Koin, built from the Context that Koin supplies.
 */
package com.vc.voco.core.location

import android.content.Context

import org.koin.dsl.module

val locationModule = module {
    single { SeatedLocationServices(get<Context>()) }
}
