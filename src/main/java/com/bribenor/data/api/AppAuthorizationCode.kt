/*
 * Enumerates codes, each keyed by its rawValue string.
 */
package com.bribenor.data.api

enum class AppAuthorizationCode(val rawValue: String) {
    firebaseInstanceIdCopyActionCode("500"),
    uatEnvCode("0000"),
    stagingEnvCode("1000"),
    preStagingEnvCode("1500"),
    productionEnvCode("2000"),
    resetNewInstallCode("2600");

    companion object {
        /**
         * Allows AppAuthorizationCode(raw) lookup by exact rawValue; unknown strings give null.
         */
        operator fun invoke(rawValue: String): AppAuthorizationCode? =
            entries.firstOrNull { it.rawValue == rawValue }
    }
}
