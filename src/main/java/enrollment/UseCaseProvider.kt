/*
 * A fun interface that maps a Context to a CardVerificationHandler, so a lambda can implement it.
 */
package enrollment

import android.content.Context
import app.verification.CardVerificationHandler

fun interface UseCaseProvider {
    fun createUseCaseProvider(context: Context): CardVerificationHandler
}
