package card.verification

/**
 * Only the two API_ROOT entries are full URLs; the rest are single path segments.
 */
enum class ApiEndpoint(val value: String) {
    // The system property voco.sdk.apiRoot, when set, points the SDK at another server.
    API_ROOT(System.getProperty("voco.sdk.apiRoot") ?: "https://api.service.example/v1"),
    API_ROOT_DEBUG("https://api-dev.service.example/v1d"),
    API_PROGRAMS("programs"),
    API_CARDS("cards"),
    API_CONSENTS("consents"),
    API_ACTIONS("actions"),
    API_VERIFY("verify"),
    API_GET_SDK_CONFIG("sdk-configurations"),
    API_PLATFORM("android"),
}
