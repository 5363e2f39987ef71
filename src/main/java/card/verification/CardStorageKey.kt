/*
 * Names the keys CardFieldStore methods take, each holding its stored string in value.
 */
package card.verification

enum class CardStorageKey(val value: String) {
    CARD_ID("fidelCardId"),
    CONSENT_ID("fidelConsentId"),
    CLIENT_ID("fidelClientId"),
    CARD_CONSENT_FF("fidelCardConsentFF");
}
