/*
 * Callback contract notified with consent details when card verification starts.
 */
package com.zenrera.entities.abstraction

import com.zenrera.entities.ConsentDetails

internal interface OnCardVerificationStartedObserver {
    fun onCardVerificationStarted(details: ConsentDetails)
}
