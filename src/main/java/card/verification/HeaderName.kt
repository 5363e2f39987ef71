package card.verification

/**
 * value is the literal string used: a header name, or for APPLICATION_JSON a header value.
 */
enum class HeaderName(val value: String) {
    SDK_KEY("fidel-key"),
    CONTENT_TYPE("Content-type"),
    ACCEPT("Accept"),
    APPLICATION_JSON("application/json")
}
