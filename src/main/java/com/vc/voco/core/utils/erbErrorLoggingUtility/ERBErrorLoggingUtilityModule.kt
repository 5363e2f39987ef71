/*
 * Wires error logging into Koin, with both modules created lazily. The repo module builds a fresh
 * ERBErrorLoggingRepo on every lookup from the ApiInterface and the application context, and the
 * utility module keeps one shared ErrorLoggingServiceProtocol.
 */
package com.vc.voco.core.utils.erbErrorLoggingUtility

import com.bribenor.data.api.ApiInterface
import com.bribenor.data.repository.ERBErrorLoggingRepo
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val erbErrorLoggingUtilityModule = module(createdAtStart = false) {
    fun getErrorLoggingUtility(erbErrorLoggingRepo: ERBErrorLoggingRepo): ErrorLoggingServiceProtocol {
        return ErrorLoggingServiceProtocol(erbErrorLoggingRepo = erbErrorLoggingRepo)
    }

    single {
        // get() resolves the repo from the factory below, so both modules must be loaded; the
        // single keeps the first repo it receives.
        getErrorLoggingUtility(get())
    }

}

val erbErrorLoggingUtilityRepoModule = module(createdAtStart = false) {
    factory {
        val apiInterface : ApiInterface = get()
        ERBErrorLoggingRepo(seatedServices = apiInterface, context = androidApplication())
    }

}
