/*
 * Holds one optional public key string, which is null unless supplied.
 */
package com.bribenor.data.dto

data class SSLPublicKey(
    val pubKey: String? = null
)
