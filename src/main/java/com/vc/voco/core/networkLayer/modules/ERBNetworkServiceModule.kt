/*
 * Registers three lazily created Koin singletons that chain together: the API client feeds
 * ERBNetworkService, ApiInterface feeds CacheRepo, and CacheNetworkService is built on top of
 * both.
 */
package com.vc.voco.core.networkLayer.modules

import com.bribenor.data.api.ApiInterface
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.repository.CacheRepo
import com.vc.voco.core.networkLayer.apis.ERBApiClient
import com.vc.voco.core.networkLayer.cache.CacheNetworkService
import com.vc.voco.core.networkLayer.erb.ERBNetworkService
import org.koin.dsl.module

val erbNetworkServiceModule = module{
    fun getErbNetworkService(client: ERBApiClient) = ERBNetworkService(client)
    fun getErbCacheService(repo: CacheRepo, service: ERBNetworkService) = CacheNetworkService(repo, service)
    // The pref manager is resolved from the scope but not passed to the repository
    fun getErbCacheRepo(manager: SeatedPrefManager, apiInterface: ApiInterface) = CacheRepo(apiInterface)

    single { getErbNetworkService(get()) }
    // Koin resolves definitions by type when they are first requested, so this one can depend on
    // the CacheRepo declared on the next line.
    single { getErbCacheService(get(), get()) }
    single { getErbCacheRepo(get(), get()) }
}
