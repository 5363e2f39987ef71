/*
 * Answers whether the device looks rooted or emulated. Root status comes from RootBeer, and a
 * remote config flag decides which of its combined checks is used. A separate method logs each
 * RootBeer check one by one for diagnosis. Emulator detection reads only android.os.Build
 * properties. No state is shared: each root method builds its own RootBeer from the given Context,
 * so calls can come in any order.
 */
package com.vc.voco.core.utils.fraudPrevention

import android.content.Context
import android.os.Build
import com.scottyab.rootbeer.RootBeer
import com.bribenor.data.logger.SeatedLogger
import com.vc.voco.core.utils.firebaseUtility.RemoteConfigUtility

object DetectRootDevice {

    fun rootMethod(context: Context): Boolean {
        // When the remote flag is true, the BusyBox variant of RootBeer's combined check decides
        // the result; otherwise plain isRooted does.
        return if (RemoteConfigUtility.isRootedWithBusyBoxCheck()) RootBeer(context).isRootedWithBusyBoxCheck else RootBeer(context).isRooted
    }

    fun logRootChecks(context: Context) {
        // Results are only logged, one line per check, so logs show which single signal fired;
        // nothing is combined or returned.
        val rootBeer = RootBeer(context)
        SeatedLogger.i("RootCheck: checkForRootNative: ${rootBeer.checkForRootNative()}")
        SeatedLogger.i("RootCheck: detectRootCloakingApps: ${rootBeer.detectRootCloakingApps()}")
        SeatedLogger.i("RootCheck: canLoadNativeLibrary: ${rootBeer.canLoadNativeLibrary()}")
        SeatedLogger.i("RootCheck: checkForDangerousProps: ${rootBeer.checkForDangerousProps()}")
        SeatedLogger.i("RootCheck: checkForMagiskBinary: ${rootBeer.checkForMagiskBinary()}")
        SeatedLogger.i("RootCheck: checkForNativeLibraryReadAccess: ${rootBeer.checkForNativeLibraryReadAccess()}")
        SeatedLogger.i("RootCheck: checkSuExists: ${rootBeer.checkSuExists()}")
        SeatedLogger.i("RootCheck: detectPotentiallyDangerousApps: ${rootBeer.detectPotentiallyDangerousApps()}")
        SeatedLogger.i("RootCheck: detectRootManagementApps: ${rootBeer.detectRootManagementApps()}")
        SeatedLogger.i("RootCheck: checkForRWPaths: ${rootBeer.checkForRWPaths()}")
        SeatedLogger.i("RootCheck: detectTestKeys: ${rootBeer.detectTestKeys()}")
    }

    fun isProbablyRunningOnEmulator(): Boolean {
        // Matches Google SDK emulator images only when all five properties carry the sdk_gphone or
        // Google markers together.
        if (Build.FINGERPRINT.startsWith("google/sdk_gphone_") && Build.MANUFACTURER == "Google" && Build.PRODUCT.startsWith("sdk_gphone_") && Build.BRAND == "google" && Build.MODEL.startsWith("sdk_gphone_")) return true

        // Because && binds tighter than ||, a QC_Reference_Phone board counts only when the
        // manufacturer isn't Xiaomi in any letter case.
        if (Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.startsWith("unknown") || Build.MODEL.contains(
                "google_sdk",
            ) || Build.MODEL.contains("Emulator") || Build.MODEL.contains(
                "Android SDK built for x86",
            ) || "QC_Reference_Phone" == Build.BOARD && !Build.MANUFACTURER.equals(
                "Xiaomi",
                ignoreCase = true,
            )
        ) {
            return true
        }

        // Here a generic brand alone isn't enough; it also needs a generic device, while each
        // other condition matches on its own.
        if (Build.MANUFACTURER.contains("Genymotion") || Build.HOST.startsWith("Build") || Build.BRAND.startsWith(
                "generic",
            ) && Build.DEVICE.startsWith("generic") || "google_sdk" == Build.PRODUCT
        ) {
            return true
        }

        return false
    }
}
