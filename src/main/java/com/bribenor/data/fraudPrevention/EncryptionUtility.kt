package com.bribenor.data.fraudPrevention

import android.util.Base64
import java.security.Key
import java.security.KeyFactory
import java.security.spec.X509EncodedKeySpec
import javax.crypto.Cipher

/**
 * Encrypts data using RSA and returns the cipher text as
 * Base64.encodeToString(cipherText, NO_WRAP).
 *
 * publicKey should be a Base64 encoded X.509 public key.
 */
object EncryptionUtility {
    fun encrypt(textString: String, publicKey: String): String {
        // PKCS#1 v1.5 padding limits plaintext to key size minus 11 bytes; longer input makes
        // doFinal throw.
        val cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding")
        cipher.init(Cipher.ENCRYPT_MODE, loadPublicKey(publicKey))
        // Kotlin's toByteArray encodes as UTF-8.
        val cipherText = cipher.doFinal(textString.toByteArray())
        return Base64.encodeToString(cipherText, Base64.NO_WRAP)
    }

    private fun loadPublicKey(stored: String): Key {
        // Malformed Base64 or a non-RSA key throws here, not caught.
        val data = Base64.decode(stored, Base64.NO_WRAP)
        val spec = X509EncodedKeySpec(data)
        val fact = KeyFactory.getInstance("RSA")
        return fact.generatePublic(spec)
    }
}
