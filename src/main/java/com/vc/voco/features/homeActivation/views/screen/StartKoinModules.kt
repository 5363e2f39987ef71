/*
 * Adds activationModules to the given KoinApplication, for use as a Koin start configuration
 * block.
 */
package com.vc.voco.features.homeActivation.views.screen

import com.vc.voco.features.homeActivation.modules.activationModules

import org.koin.core.KoinApplication

private object StartKoinModules : (KoinApplication) -> Unit {
    override fun invoke(startKoin: KoinApplication) {
        startKoin.modules(activationModules)
    }

}
