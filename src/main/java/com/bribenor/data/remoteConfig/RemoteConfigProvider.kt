/*
 * Reads the fraud-prevention public encryption key as a string from Firebase Remote Config under a
 * fixed key name.
 */
package com.bribenor.data.remoteConfig

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class RemoteConfigProvider(
    private val firebaseRemoteConfig: FirebaseRemoteConfig
) {
    fun getFraudPreventionPublicEncryptionKey() = firebaseRemoteConfig.getString("fraud_prevention_public_key")
}
