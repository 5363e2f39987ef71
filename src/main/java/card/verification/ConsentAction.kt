/*
 * Consent actions, each pairing an action name with the storage key it uses.
 */
package card.verification

sealed class ConsentAction(val name: String, val storageKey: CardStorageKey) {
    object SyncMicroCharge : ConsentAction(
        "sync-micro-charge",
        CardStorageKey.CARD_CONSENT_FF
    )
}
