/*
 * Loads the native library once, then looks up a public key string by key type.
 */
package com.vc.voco.core.networkLayer.ssl

object NativeSSLKeyProvider {
    init {
        System.loadLibrary("native-key-lib")
    }
    external fun getPublicKey(keyType: String):String
}
