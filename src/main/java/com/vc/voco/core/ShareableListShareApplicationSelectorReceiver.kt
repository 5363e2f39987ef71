/*
 * Handles the broadcast that delivers the share target the user picked for a shareable list. Each
 * extra is read as a ComponentName, turned into the app's display label, stemmed and sent as the
 * event's channel. Every other event field comes from the static
 * ShareableListShareApplicationSelectorReceiverEventParams object, so that object must be filled
 * in before this broadcast arrives. A NullPointerException anywhere in the loop stops it and is
 * reported to Crashlytics as a non-fatal.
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

class ShareableListShareApplicationSelectorReceiver : BroadcastReceiver(), KoinComponent {
    private val commonEventUtility: CommonEventUtility by inject()

    override fun onReceive(context: Context, intent: Intent) {
        try {
            // If the intent has no extras, requireNonNull throws and the catch below reports it.
            // Otherwise one event is sent for each extra key.
            for (key in Objects.requireNonNull(intent.extras)!!.keySet()) {
                val name = intent.extras?.get(key) as ComponentName?
                val pm = context.packageManager
                val packageName = name?.packageName
                val applicationInformation = if (packageName != null) {
                    pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                } else {
                    null
                }
                // When the label can't be resolved, the value is null and the cast to a non-null
                // String throws a NullPointerException, which the catch handles.
                val shareMethodName = (if (applicationInformation != null) {
                    pm.getApplicationLabel(applicationInformation).toString()
                } else {
                    null
                }) as String
                // The stemmed label, not the package name, becomes the event's channel.
                val stemmedShareName = SeatedUtils.applyStemming(shareMethodName)
                commonEventUtility.sendShareableListShared(
                    shareableListId = ShareableListShareApplicationSelectorReceiverEventParams.shareableListId,
                    shareableListName = ShareableListShareApplicationSelectorReceiverEventParams.shareableListName,
                    numberOfBusinesses = ShareableListShareApplicationSelectorReceiverEventParams.numberOfBusinesses,
                    businessesShared = ShareableListShareApplicationSelectorReceiverEventParams.businessesShared,
                    businessIdsShared = ShareableListShareApplicationSelectorReceiverEventParams.businessIdsShared,
                    sharedBy = ShareableListShareApplicationSelectorReceiverEventParams.sharedBy,
                    ownedBy = ShareableListShareApplicationSelectorReceiverEventParams.ownedBy,
                    channel = stemmedShareName,
                    source = ShareableListShareApplicationSelectorReceiverEventParams.source)
            }
        } catch (_: NullPointerException) {
            // The caught exception is discarded, so Crashlytics gets only this fixed message.
            val exception = Throwable("Shareable List Share Completion couldn't be recorded")
            FirebaseCrashlytics.getInstance().recordException(exception)
        }
    }
}
