/*
 * Koin module that wires fraud prevention. Each get of RemoteConfigProvider builds a new one over
 * FirebaseRemoteConfig.getInstance(), while FraudPreventUtility is created once. It then receives
 * the Context, SeatedPrefManager and provider resolved from the graph.
 */
@file:JvmName("FraudPreventUtilityModuleKt")

package com.vc.voco.core.utils.fraudPrevention

import android.content.Context
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.bribenor.data.fraudPrevention.FraudPreventUtility
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.remoteConfig.RemoteConfigProvider
import org.koin.core.module.Module
import org.koin.dsl.module

val fraudPreventUtilityModule: Module = module {

    factory { FirebaseRemoteConfig.getInstance() }
    factory {
        RemoteConfigProvider(
            get<FirebaseRemoteConfig>(),
        )
    }
    single {
        FraudPreventUtility(
            get<Context>(),
            get<SeatedPrefManager>(),
            get<RemoteConfigProvider>(),
        )
    }

}
