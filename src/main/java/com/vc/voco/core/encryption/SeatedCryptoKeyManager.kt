/*
 * Provides a persistent AES key. It is stored Base64-encoded in preferences under the enum
 * constant's name, and when absent a fresh 256-bit key is generated and saved, so later calls
 * return the same bytes.
 */
package com.vc.voco.core.encryption

import android.util.Base64
import com.bribenor.data.prefs.SeatedPrefManager
import javax.crypto.KeyGenerator
import javax.crypto.spec.SecretKeySpec

class SeatedCryptoKeyManager(val prefManager: SeatedPrefManager) {

    enum class KeyTypes {
        CRYPTO_KEY
    }

    fun getKey(keyName: KeyTypes): SecretKeySpec {
        val existingKey = prefManager.getString(keyName.name)
        return if (existingKey != null) {
            SecretKeySpec(Base64.decode(existingKey, Base64.DEFAULT), "AES")
        } else {
            // Generate a new key and save it to preferences
            val newKey = generateRandomKey()
            // Saving here keeps the key stable across calls; without it each call would make a new
            // key.
            prefManager.put(keyName.name, Base64.encodeToString(newKey.encoded, Base64.DEFAULT))
            return newKey
        }
    }

    private fun generateRandomKey(): SecretKeySpec {
        val keyGen = KeyGenerator.getInstance("AES")
        keyGen.init(256)
        val key = keyGen.generateKey()
        return SecretKeySpec(key.encoded, "AES")
    }
}
