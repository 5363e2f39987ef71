/*
 * Builds the SDK's endpoint URLs as strings. Each subclass holds the ids its path needs and joins
 * them with ApiEndpoint path parts under a shared root. Callers construct one and call url();
 * nothing is cached, so every call builds the string again.
 */
package com.zenrera.entities

import card.verification.ApiEndpoint

/**
 * The URLs of the SDK API, below ApiEndpoint.API_ROOT (or the root the system property
 * voco.sdk.apiRoot names).
 */
internal sealed class RequestUrls {
    /**
     * The property is read on every access, so setting voco.sdk.apiRoot changes each later url()
     * without rebuilding any instance.
     */
    protected val root: String
        get() = System.getProperty("voco.sdk.apiRoot") ?: ApiEndpoint.API_ROOT.value

    abstract fun url(): String

    class EnrollmentUrl(private val programId: String) : RequestUrls() {
        override fun url(): String = "$root/${ApiEndpoint.API_PROGRAMS.value}/$programId/${ApiEndpoint.API_CARDS.value}"
    }

    class ProgramUrl(private val programId: String) : RequestUrls() {
        override fun url(): String = "$root/${ApiEndpoint.API_PROGRAMS.value}/$programId"
    }

    class ConsentUrl(private val cardId: String) : RequestUrls() {
        override fun url(): String = "$root/${ApiEndpoint.API_CARDS.value}/$cardId/${ApiEndpoint.API_CONSENTS.value}"
    }

    class VerificationUrl(private val cardId: String, private val consentId: String) : RequestUrls() {
        /**
         * For card c1 and consent k2 this gives root/<cards>/c1/<consents>/k2/<actions>/<verify>,
         * where each bracketed part is the matching ApiEndpoint value.
         */
        override fun url(): String =
            "$root/${ApiEndpoint.API_CARDS.value}/$cardId/${ApiEndpoint.API_CONSENTS.value}/$consentId/" +
                "${ApiEndpoint.API_ACTIONS.value}/${ApiEndpoint.API_VERIFY.value}"
    }

    class CardVerificationUrl(private val cardId: String) : RequestUrls() {
        override fun url(): String = "$root/${ApiEndpoint.API_CARDS.value}/$cardId/${ApiEndpoint.API_VERIFY.value}"
    }

    /**
     * An object rather than a class, since this path takes no id.
     */
    object SdkConfigUrl : RequestUrls() {
        override fun url(): String = "$root/${ApiEndpoint.API_GET_SDK_CONFIG.value}/${ApiEndpoint.API_PLATFORM.value}"
    }
}
