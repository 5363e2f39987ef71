/*
 * Holds a card's id together with its consent id and program id.
 */
package com.zenrera.entities

data class ConsentDetails(val cardId: String, val consentId: String, val programId: String)
