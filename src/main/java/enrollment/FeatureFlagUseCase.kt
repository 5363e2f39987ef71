/*
 * Resolves a ConsentAction flag to a boolean in up to three steps. A stored flag answers at once.
 * Otherwise the account id is read from the store or loaded through the config loader, and the
 * flag service is queried with that id and the app context. Both the loaded account id and the
 * remote flag value are written back to the secret store, so later calls skip those remote steps.
 */
package enrollment

import android.content.Context
import app.callbacks.AnalyticsEvent
import app.callbacks.EnrollmentCallback
import app.callbacks.FlowResult
import app.callbacks.ResultConsumer
import card.verification.ConsentAction
import card.verification.CardStorageKey
import com.zenrera.entities.ApiResult
import fidel.api.CardFieldStore
import fidel.api.ConfigLoader
import fidel.api.FeatureFlagChecker

// Evaluates a feature flag, preferring the stored value and caching the remote result.
class FeatureFlagUseCase(
    private val secretStore: CardFieldStore,
    private val programService: ConfigLoader,
    private val featureFlagService: FeatureFlagChecker,
    private val appContext: Context,
) : EnrollmentCallback<FlowResult.FeatureFlagResult> {

    private fun evaluate(
        flag: ConsentAction,
        callback: (Boolean) -> Unit,
    ) {
        // Check for stored value
        val storedBool = secretStore.readFlag(flag.storageKey)
        // A stored value, whether true or false, answers synchronously and skips both remote
        // calls.
        storedBool?.let {
            callback(it)
            return
        }

        // Fetch account id
        fetchProgram { program ->

            // Fetch flag
            if (program != null) {
                featureFlagService.evaluateFlag(flag, program.accountId, appContext) { flagIsEnabled ->
                    secretStore.storeFlag(flagIsEnabled, flag.storageKey)
                    callback(flagIsEnabled)
                }
            } else {
                // With no program the answer is false and nothing is stored, so the next call
                // tries the remote steps again.
                callback(false)
            }
        }
    }

    private fun fetchProgram(callback: (ApiResult.ProgramResult?) -> Unit) {
        val storedAccountId = secretStore.readValue(CardStorageKey.CLIENT_ID)
        // A stored client id is wrapped as a ProgramResult without calling the config loader.
        if (storedAccountId != null) {
            callback(ApiResult.ProgramResult(storedAccountId))
        } else {
            programService.loadConfig {
                it?.let { program ->
                    secretStore.storeField(program.accountId, CardStorageKey.CLIENT_ID)
                }
                callback(it)
            }
        }
    }

    override fun onCompleted(
        params: AnalyticsEvent,
        consumer: ResultConsumer<FlowResult.FeatureFlagResult>?,
    ) {
        // Throws if the flag entry is missing or is not a ConsentAction.
        val flag = params.properties["flag"] as ConsentAction
        evaluate(flag) { enabled ->
            consumer?.accept(FlowResult.FeatureFlagResult(enabled))
        }
    }

    companion object
}
