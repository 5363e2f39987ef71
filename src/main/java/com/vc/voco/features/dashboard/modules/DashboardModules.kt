/*
 * Koin module that provides one shared instance each of the badge utility and the crypto key
 * manager, each built with a Koin-resolved dependency.
 */
package com.vc.voco.features.dashboard.modules

import com.vc.voco.core.encryption.SeatedCryptoKeyManager
import com.vc.voco.core.utils.SeatedBadgeUtility
import org.koin.dsl.module

val dashboardModule = module {
    single<SeatedBadgeUtility> { SeatedBadgeUtility(get()) }
    single<SeatedCryptoKeyManager> { SeatedCryptoKeyManager(get()) }
}
