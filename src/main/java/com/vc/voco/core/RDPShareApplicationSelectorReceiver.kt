/*
 * Handles a broadcast whose extras hold ComponentName values. For each extra it looks up that
 * app's label, stems the label with SeatedUtils and logs a restaurant-share-completed event
 * through the injected CommonEventUtility. The restaurant and picker details come from the shared
 * RDPShareApplicationSelectorReceiverEventParams object, so they must be set before this broadcast
 * arrives. A NullPointerException inside the loop is reported to Crashlytics and the rest of the
 * extras are skipped.
 */
package com.vc.voco.core

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.vc.voco.core.utils.SeatedUtils
import com.vc.voco.core.utils.compoundUtility.CommonEventUtility

import java.util.Objects

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class RDPShareApplicationSelectorReceiver : BroadcastReceiver(), KoinComponent {
    /**
     * Resolved lazily from Koin on first use.
     */
    private val commonEventUtility: CommonEventUtility by inject()
    override fun onReceive(context: Context, intent: Intent) {
        try {
            // Every extra key is treated as one chosen app, so one event is logged per extra.
            Objects.requireNonNull(intent.extras)?.keySet()?.forEach { key ->
                val clickedComponent = intent.extras!!.get(key) as ComponentName

                // Turns the package name into the human-readable app name shown by the launcher.
                val label =
                    context.packageManager.getApplicationInfo(clickedComponent.packageName, PackageManager.GET_META_DATA)
                        .let { context.packageManager.getApplicationLabel(it) }
                val platform = label.toString()
                val cleanedPlatformName = SeatedUtils.applyStemming(platform)

                // Only the exact string "dine_in" sends the picker fields. For example, a modality
                // of "dine_in" sends pickerDate, pickerTime and pickerPartySize, while "DINE_IN"
                // or "DINEIN" sends null for all three.
                commonEventUtility.logRestaurantShareCompletedEvent(
                    RDPShareApplicationSelectorReceiverEventParams.businessId,
                    RDPShareApplicationSelectorReceiverEventParams.businessName,
                    RDPShareApplicationSelectorReceiverEventParams.businessCity,
                    RDPShareApplicationSelectorReceiverEventParams.selectedModalityType,
                    if (RDPShareApplicationSelectorReceiverEventParams.selectedModalityType?.contentEquals(
                            "dine_in"
                        ) == true
                    ) RDPShareApplicationSelectorReceiverEventParams.pickerDate else null,
                    // Picker Time
                    if (RDPShareApplicationSelectorReceiverEventParams.selectedModalityType?.contentEquals(
                            "dine_in"
                        ) == true
                    ) RDPShareApplicationSelectorReceiverEventParams.pickerTime else null,
                    // Picker party size
                    if (RDPShareApplicationSelectorReceiverEventParams.selectedModalityType?.contentEquals(
                            "dine_in"
                        ) == true
                    ) RDPShareApplicationSelectorReceiverEventParams.pickerPartySize else null,
                    cleanedPlatformName
                )
            }
        } catch (e: NullPointerException) {
            // Log the failure to Crashlytics
            FirebaseCrashlytics.getInstance().recordException(Throwable("RDP Share Completion couldn't be recorded"))
        }
    }
}
