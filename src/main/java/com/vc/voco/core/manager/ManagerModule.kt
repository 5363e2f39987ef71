/*
 * Registers a Koin factory so that each ResourceProvider injection gets a new
 * AndroidResourceProvider built on the application context.
 */
package com.vc.voco.core.manager

import com.vc.voco.core.manager.resource.AndroidResourceProvider
import com.vc.voco.core.manager.resource.ResourceProvider
import org.koin.android.ext.koin.androidApplication
import org.koin.dsl.module

val managerModule = module {
    factory<ResourceProvider> { AndroidResourceProvider(androidApplication()) }
}
