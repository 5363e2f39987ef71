/*
 * Wires event tracking into Koin across three modules: a repo built per request, a singleton
 * service that uses it alongside the analytics utilities, and a singleton utility built on that
 * service.
 */
package com.vc.voco.core.utils.compoundUtility

import com.bribenor.data.api.ApiInterface
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.repository.AuthRepo
import com.bribenor.data.repository.CommonEventRepo
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.brazeUtility.BrazeUtility
import com.vc.voco.core.utils.firebaseUtility.FirebaseUtility
import com.vc.voco.core.utils.userEventsUtility.UserEventsUtility
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val compoundUtilityModule = module {
    fun getCompoundEventUtility(
        service: CommonEventService,
        amplitudeUtility: AmplitudeUtility,
        brazeUtility: BrazeUtility,
        prefManager: SeatedPrefManager,
    ) = CommonEventUtility(service, amplitudeUtility, brazeUtility, prefManager)

    // Built lazily on first request, then shared; all four dependencies must be declared in loaded
    // modules.
    single { getCompoundEventUtility(get<CommonEventService>(), get<AmplitudeUtility>(), get<BrazeUtility>(), get<SeatedPrefManager>()) }
}
val commonEventServiceModule =
    module {
        single {
            // As a single, the service requests CommonEventRepo only once, so it keeps that one
            // repo instance.
            CommonEventService(
                get<AmplitudeUtility>(),
                get<UserEventsUtility>(),
                get<FirebaseUtility>(),
                get<BrazeUtility>(),
                get<CommonEventRepo>(),
                get<AuthRepo>(),
            )
        }
    }
/**
 * The factory gives a new repo on each get; androidApplication() needs the Android context given
 * to Koin at startup.
 */
val compoundUtilityRepoModule = module { factory { CommonEventRepo(get<ApiInterface>(), androidApplication()) } }
