/*
 * Checks whether a ConsentAction flag is enabled for an account, reporting the answer through a
 * completion callback.
 */
package fidel.api

import android.content.Context
import card.verification.ConsentAction

interface FeatureFlagChecker {
    fun evaluateFlag(
        featureFlag: ConsentAction,
        accountId: String,
        appContext: Context,
        completion: (enabled: Boolean) -> Unit)
}
