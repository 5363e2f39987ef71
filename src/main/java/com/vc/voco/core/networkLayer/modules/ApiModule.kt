/*
 * Registers one lazily created ApiInterface, built from the Retrofit instance Koin supplies.
 */
package com.vc.voco.core.networkLayer.modules

import com.bribenor.data.api.ApiInterface
import org.koin.dsl.module
import retrofit2.Retrofit

val apiModule = module(createdAtStart = false) {
    single { get<Retrofit>().create(ApiInterface::class.java) }
}
