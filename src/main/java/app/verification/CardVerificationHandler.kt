/*
 * A single-method entry point for starting verification from a configuration, usable as a lambda.
 */
package app.verification

import com.zenrera.entities.CardVerificationConfiguration

public fun interface CardVerificationHandler {
    public fun handle(cardVerificationConfiguration: CardVerificationConfiguration)
}
