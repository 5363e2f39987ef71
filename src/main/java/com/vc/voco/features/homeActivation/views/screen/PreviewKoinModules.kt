/*
 * A Koin start-up callback that registers activationModules on the given application, so
 * activation dependencies can be injected.
 */
package com.vc.voco.features.homeActivation.views.screen

import com.vc.voco.features.homeActivation.modules.activationModules
import org.koin.core.KoinApplication

object PreviewKoinModules : (KoinApplication) -> Unit {
    override fun invoke(startKoin: KoinApplication) {
        startKoin.modules(
            modules = activationModules
        )
    }
}
