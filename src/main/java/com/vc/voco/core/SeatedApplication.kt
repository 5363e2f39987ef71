/*
 * Sets up the app process at launch. onCreate starts Koin with the module list, adds launcher
 * shortcuts where the platform supports them, initializes remote config, the crypto manager and
 * third-party integrations, then records another app session. The three injected fields are lazy
 * Koin delegates, so they resolve only on first read, and each read here comes after startKoin.
 */
package com.vc.voco.core

import android.app.Application
import android.os.Build
import com.bribenor.data.fraudPrevention.FraudPreventUtility
import com.vc.voco.core.encryption.SeatedCryptoKeyManager
import com.vc.voco.core.encryption.SeatedCryptoManager
import com.vc.voco.core.koin.listOfModules
import com.vc.voco.core.shortcuts.SeatedShortcuts
import com.vc.voco.core.utils.amplitudeUtility.AmplitudeUtility
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidLogger
import org.koin.core.context.startKoin

class SeatedApplication : Application() {
    /**
     * Reading any of these delegates before startKoin has run would fail, because no Koin context
     * exists yet.
     */
    private val fraudPreventUtility: FraudPreventUtility by inject()
    private val keyManager: SeatedCryptoKeyManager by inject()
    private val amplitudeUtility: AmplitudeUtility by inject()

    override fun onCreate() {
        super.onCreate()

        startKoin {
            androidLogger()
            androidContext(this@SeatedApplication)
            modules(listOfModules)
        }

        // App shortcuts need the ShortcutManager API, which first appeared in API 25 (N_MR1).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            SeatedShortcuts.setUpAppShortcuts(applicationContext)
        }

        // Initialize utilities
        RemoteConfigUtility.initialize(applicationContext)
        SeatedCryptoManager.initialize(keyManager)
        ThirdPartyIntegrations.setAmplitudeUtility(amplitudeUtility)
        ThirdPartyIntegrations.initialize(applicationContext as Application)

        // Increment app session count
        fraudPreventUtility.incrementAppSessionCount()
    }
}
