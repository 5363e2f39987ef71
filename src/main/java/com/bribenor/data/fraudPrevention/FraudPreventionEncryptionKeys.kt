/*
 * Seven string keys for the fingerprint JSON; each rawValue matches its constant name exactly.
 */
package com.bribenor.data.fraudPrevention

/**
 * Keys used in the encrypted fingerprint payload.
 */
enum class FraudPreventionEncryptionKeys(val rawValue: String) {
    appSessionNumber("appSessionNumber"),
    userIdsList("userIdsList"),
    installDate("installDate"),
    deviceName("deviceName"),
    deviceLanguage("deviceLanguage"),
    deviceTimeZone("deviceTimeZone"),
    isVPN("isVPN")
}
