/*
 * Keeps card values under CardStorageKey keys, as strings or booleans, with clearField to remove
 * one; reads give nullable results.
 */
package fidel.api

import card.verification.CardStorageKey

interface CardFieldStore {
    fun storeField(value: String, field: CardStorageKey)
    fun storeFlag(value: Boolean, field: CardStorageKey)
    fun clearField(field: CardStorageKey)
    fun readValue(field: CardStorageKey): String?
    fun readFlag(field: CardStorageKey): Boolean?
}
