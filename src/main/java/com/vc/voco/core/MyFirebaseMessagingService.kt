/*
 * Receives Firebase Cloud Messaging callbacks. Each incoming message is handed to two push
 * handlers in turn, and each new registration token is stored in a companion field that can be
 * read anywhere in the process.
 */
package com.vc.voco.core

import com.braze.push.BrazeFirebaseMessagingService
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.dranebex.ui.utils.helpers.KusNotificationService

class MyFirebaseMessagingService : FirebaseMessagingService() {
    companion object {
        /**
         * Starts empty and holds only the latest token seen in this process. It is not persisted.
         */
        var token: String = ""
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Every message goes to both the Dranebex and Braze handlers.
        KusNotificationService.onMessageReceived(remoteMessage, applicationContext)
        BrazeFirebaseMessagingService.handleBrazeRemoteMessage(this, remoteMessage)
    }

    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)
        token = newToken
    }
}
