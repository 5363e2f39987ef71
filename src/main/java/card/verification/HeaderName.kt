package card.verification

/**
 * value is the literal string used. ACCEPT and APPLICATION_JSON share a value, so value is not
 * unique across entries.
 */
enum class HeaderName(val value: String) {
    SDK_KEY("fidel-key"),
    CONTENT_TYPE("Content-type"),
    ACCEPT("application/json"),
    APPLICATION_JSON("application/json")
}
