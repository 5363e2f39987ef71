/*
 * Turns each ComponentName found in a broadcast's extras into the readable label of its app, then
 * logs a restaurant-share-completed event with that label as the platform. The restaurant and
 * booking details are read from ApplicationSelectorReceiverEventParams, so they must be set before
 * the broadcast arrives. Labels pass through applyStemming so that two messaging-app names are
 * reported as one.
 */
package com.vc.voco.core

import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager

import com.vc.voco.core.utils.compoundUtility.CompoundUtility

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ApplicationSelectorReceiver : BroadcastReceiver(), KoinComponent {

    private val compoundUtilityLazy = inject<CompoundUtility>()
    private val compoundUtility by compoundUtilityLazy

    override fun onReceive(context: Context, intent: Intent) {
        // Every extra key is treated as a component, and each is handled in its own try, so one
        // bad entry does not stop the rest.
        val keys = intent.extras!!.keySet()

        for (key in keys) {
            try {
                // A value that is not a ComponentName, a null value, or a package that cannot be
                // found throws inside this block and is caught below.
                val selectedComponent: ComponentName? = intent.extras!![key] as ComponentName?

                val packageManager = context.packageManager
                // The label is converted to String, so a label of any CharSequence type is
                // accepted.
                var sharePlatform = packageManager.getApplicationLabel(
                    packageManager.getApplicationInfo(selectedComponent!!.packageName, PackageManager.GET_META_DATA)
                ).toString()

                sharePlatform = applyStemming(sharePlatform)

                compoundUtility.logRestaurantShareCompletedEvent(
                    ApplicationSelectorReceiverEventParams.businessId,
                    ApplicationSelectorReceiverEventParams.businessName,
                    ApplicationSelectorReceiverEventParams.businessCity,
                    ApplicationSelectorReceiverEventParams.selectedModalityType,
                    if (ApplicationSelectorReceiverEventParams.selectedModalityType
                            .contentEquals("dine_in")
                    ) ApplicationSelectorReceiverEventParams.pickerDate else null,
                    if (ApplicationSelectorReceiverEventParams.selectedModalityType
                            .contentEquals("dine_in")
                    ) ApplicationSelectorReceiverEventParams.pickerTime else null,
                    if (ApplicationSelectorReceiverEventParams.selectedModalityType
                            .contentEquals("dine_in")
                    ) ApplicationSelectorReceiverEventParams.pickerPartySize else null,
                    sharePlatform
                )

            } catch (e: Exception) {
                // Failures are only printed, and no event is logged for that key.
                e.printStackTrace()
            }
        }
    }

    /**
    * Maps the "Messaging" and "Messages" app labels to a single "Messages" name.
    * **/
    private fun applyStemming(appName: String): String {
        var updatedAppName = appName
        // Matching ignores case, so "MESSAGING" becomes "Messages"; every other label is returned
        // unchanged.
        if (appName.equals("Messaging", ignoreCase = true)
            || appName.equals("Messages", ignoreCase = true)
        ) {
            updatedAppName = "Messages"
        }

        return updatedAppName
    }
}
