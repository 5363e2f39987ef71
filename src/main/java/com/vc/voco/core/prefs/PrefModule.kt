/*
 * Registers a single SeatedPrefManager, built from the Android application, as a shared Koin
 * dependency.
 */
package com.vc.voco.core.prefs

import com.bribenor.data.prefs.SeatedPrefManager
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val prefModule = module {
    single { SeatedPrefManager.getInstance(androidApplication()) }
}
