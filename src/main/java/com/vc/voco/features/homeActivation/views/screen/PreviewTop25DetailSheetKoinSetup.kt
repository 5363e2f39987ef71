package com.vc.voco.features.homeActivation.views.screen

import com.vc.voco.features.homeActivation.modules.activationModules
import org.koin.core.KoinApplication

/**
 * Koin initialization for the preview: loads the activation modules.
 */
fun PreviewTop25DetailSheetKoinSetup(): KoinApplication.() -> Unit = {
    modules(activationModules)
}
