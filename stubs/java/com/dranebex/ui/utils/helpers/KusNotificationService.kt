// Stand-in for the support-chat SDK's push helper (KusNotificationService), which no registry
// serves: it reports whether a message belongs to the chat (the SDK's messages carry a
// "dranebex" data key) and shows nothing.
package com.dranebex.ui.utils.helpers

import android.content.Context
import com.google.firebase.messaging.RemoteMessage

object KusNotificationService {
    fun onMessageReceived(remoteMessage: RemoteMessage, context: Context): Boolean {
        return remoteMessage.data.containsKey("dranebex")
    }
}
