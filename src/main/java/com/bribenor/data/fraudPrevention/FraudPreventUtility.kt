/*
 * Builds an RSA-encrypted JSON fingerprint of the device and keeps a session count in preferences.
 * incrementAppSessionCount rewrites the stored count through the private appSessionCount property.
 * getEncryptedFingerPrintStaticFields reads that same count into the payload, so the payload holds
 * however many increments came before it. The payload also holds the install time, device model,
 * language, time zone abbreviation and VPN state, encrypted with a public key taken from remote
 * config.
 */
package com.bribenor.data.fraudPrevention

import android.content.Context
import android.os.Build
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.bribenor.data.ext.getPackageInfoCompat
import com.bribenor.data.prefs.SeatedPrefManager
import com.bribenor.data.remoteConfig.RemoteConfigProvider
import com.bribenor.data.util.SeatedDateTimeUtils
import org.json.JSONObject
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

/**
 * FraudPreventUtility is used for generating an encrypted static fingerprint of the device.
 *
 * 1. incrementAppSessionCount() increments the value of AppSessionCount in shared preferences.
 * 2. getEncryptedFingerPrintStaticFields() returns the encrypted fingerprint, or an empty
 *    string if encryption fails.
 */
class FraudPreventUtility(
    val context: Context,
    val prefManager: SeatedPrefManager,
    private val remoteConfigProvider: RemoteConfigProvider
) {

    val fraudPreventionVersion = 1
    /**
     * Captured once when the instance is built, so a later change of the default time zone is not
     * seen; daylight is false, so the standard-time short name is used even during daylight
     * saving.
     */
    private val localTimeZoneAbbreviation = Calendar.getInstance().timeZone.getDisplayName(false, TimeZone.SHORT)
    private val localDeviceLanguage = Locale.getDefault().language ?: ""

    fun getEncryptedFingerPrintStaticFields(): String {
        val appSessionCount = appSessionCount
        val installDate = with(SeatedDateTimeUtils) {
            // firstInstallTime is epoch milliseconds, formatted by SeatedDateTimeUtils.getDate
            // with the pattern below.
            context.packageManager.getPackageInfoCompat(context.packageName).firstInstallTime.getDate(
            "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'")
        }

        val deviceName = Build.MODEL
        val deviceLanguage = localDeviceLanguage
        val deviceTimeZone = localTimeZoneAbbreviation
        val isVPNActive = VPNUtility.isVpnActive(context)
        val staticFingerprintFields = mapOf(
            FraudPreventionEncryptionKeys.appSessionNumber.rawValue to appSessionCount,
            FraudPreventionEncryptionKeys.installDate.rawValue to installDate,
            FraudPreventionEncryptionKeys.deviceName.rawValue to deviceName,
            FraudPreventionEncryptionKeys.deviceLanguage.rawValue to deviceLanguage,
            FraudPreventionEncryptionKeys.deviceTimeZone.rawValue to deviceTimeZone,
            FraudPreventionEncryptionKeys.isVPN.rawValue to isVPNActive
        )


        // Any failure, such as a missing or malformed key from remote config, is recorded in
        // Crashlytics along with the field map and yields an empty string instead of throwing.
        return runCatching {
            EncryptionUtility.encrypt(
                JSONObject(staticFingerprintFields).toString(),
                remoteConfigProvider.getFraudPreventionPublicEncryptionKey()
            )
        }.getOrElse { ex ->
            FirebaseCrashlytics.getInstance().recordException(
                Throwable(
                    "failed_to_encode_finger_printing dict: $staticFingerprintFields",
                    ex
                )
            )
            ""
        }

    }

    private var appSessionCount: Int
        get() {
            return prefManager.getInt("app_session_count")
        }
        private set(newValue) {
            prefManager.put("app_session_count", newValue)
        }

    /**
     * App shared preferences store the AppSessionCount; this increments it by one.
     */
    fun incrementAppSessionCount() {
        // Reads the stored value through the getter, adds one and writes the result back with the
        // private setter.
        appSessionCount += 1
    }
}
