/*
 * Encrypts and decrypts strings with AES-GCM using the key manager's key, and initialize must run
 * first because the lateinit field throws until set. Encrypt returns Base64 of the cipher-chosen
 * IV followed by the ciphertext and tag, and decrypt splits that layout back apart.
 */
package com.vc.voco.core.encryption

import android.util.Base64
import javax.crypto.Cipher
import javax.crypto.spec.GCMParameterSpec

object SeatedCryptoManager {

    private const val TRANSFORMATION = "AES/GCM/NoPadding"
    private const val IV_SIZE = 12
    private lateinit var keyManager: SeatedCryptoKeyManager

    fun initialize(keyManager: SeatedCryptoKeyManager) {
        this.keyManager = keyManager
    }

    fun encrypt(data: String): String {
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.ENCRYPT_MODE, keyManager.getKey(SeatedCryptoKeyManager.KeyTypes.CRYPTO_KEY))
        val iv = cipher.iv
        val encryptedData = cipher.doFinal(data.toByteArray())
        return Base64.encodeToString(iv + encryptedData, Base64.DEFAULT)
    }

    fun decrypt(encryptedData: String): String {
        val combined = Base64.decode(encryptedData, Base64.DEFAULT)
        // The first 12 bytes are the IV written by encrypt; the rest is ciphertext plus its
        // 128-bit tag, which doFinal verifies and rejects on mismatch.
        val iv = combined.copyOfRange(0, IV_SIZE)
        val ciphertext = combined.copyOfRange(IV_SIZE, combined.size)
        val cipher = Cipher.getInstance(TRANSFORMATION)
        cipher.init(Cipher.DECRYPT_MODE, keyManager.getKey(SeatedCryptoKeyManager.KeyTypes.CRYPTO_KEY), GCMParameterSpec(128, iv))
        val decryptedData = cipher.doFinal(ciphertext)
        return String(decryptedData, Charsets.UTF_8)
    }
}
