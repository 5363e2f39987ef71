/*
 * Registers one shared FirebaseUtility with Koin, built from the SeatedPrefManager that Koin
 * resolves through get().
 */
package com.vc.voco.core.utils.firebaseUtility

import com.bribenor.data.prefs.SeatedPrefManager
import org.koin.dsl.module

val firebaseUtilityModule = module {
    fun getUserEventUtility(prefManager: SeatedPrefManager): FirebaseUtility {
        return FirebaseUtility(prefManager)
    }

    single { getUserEventUtility(get()) }
}
