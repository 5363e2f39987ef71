/*
 * Callback contract notified with the card verification choice the user selects.
 */
package com.zenrera.entities.abstraction

import com.zenrera.entities.CardVerificationChoice

internal interface OnCardVerificationChoiceSelectedObserver {
    fun onCardVerificationChoiceSelected(choice: CardVerificationChoice)
}
