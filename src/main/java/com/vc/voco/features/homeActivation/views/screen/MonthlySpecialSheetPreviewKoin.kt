package com.vc.voco.features.homeActivation.views.screen

import com.vc.voco.features.homeActivation.modules.activationModules
import org.koin.core.KoinApplication

/**
 * Loads the activation modules into Koin for previews.
 */
object MonthlySpecialSheetPreviewKoin : (KoinApplication) -> Unit {
    override fun invoke(koinApplication: KoinApplication) {
        // Previews can only resolve dependencies that activationModules declares.
        koinApplication.modules(activationModules)
    }
}
