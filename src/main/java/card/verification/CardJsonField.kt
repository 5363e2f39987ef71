/*
 * Pairs each card attribute with its JSON key through value; the constant names differ from the
 * keys, so CARD_ID reads "id" and IS_LIVE reads "live".
 */
package card.verification

enum class CardJsonField(val value: String) {
    ITEMS("items"),
    CARD_ID("id"),
    ACCOUNT_ID("accountId"),
    PROGRAM_ID("programId"),
    CARD_SCHEME("scheme"),
    CREATED_DATE("created"),
    COUNTRY_CODE("countryCode"),
    CARD_LAST_NUMBERS("lastNumbers"),
    CARD_FIRST_NUMBERS("firstNumbers"),
    CARD_EXPIRATION_YEAR("expYear"),
    CARD_EXPIRATION_MONTH("expMonth"),
    IS_LIVE("live"),
    META_DATA("metadata")
}
