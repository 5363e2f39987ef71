/*
 * Koin definitions that build UserEventsUtility on a UserEventsUtilityRepo made from the API
 * interface and the application.
 */
package com.vc.voco.core.utils.userEventsUtility

import com.bribenor.data.api.ApiInterface
import com.bribenor.data.repository.UserEventsUtilityRepo
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val userEventsUtilityModule = module(createdAtStart = false) {
    fun getUserEventUtility(repo: UserEventsUtilityRepo) = UserEventsUtility(repo)

    // Built once, on first request, and shared after that; it keeps the repo resolved at that
    // moment.
    single { getUserEventUtility(get()) }
}

val userEventUtilityRepoModule = module(createdAtStart = false) {
    factory { UserEventsUtilityRepo(get<ApiInterface>(), androidApplication()) }
}
