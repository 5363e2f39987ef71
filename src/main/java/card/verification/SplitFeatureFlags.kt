/*
 * Answers flag checks through the Split SDK: evaluateFlag gets one shared client, reads the
 * treatment named after the ConsentAction and reports true only for "on". Answers reach completion
 * at once when the client is ready, or later from the SDK ready and ready-timeout listeners.
 */
package card.verification

import android.content.Context
import fidel.api.FeatureFlagChecker
import io.split.android.client.SplitClient
import io.split.android.client.SplitClientConfig
import io.split.android.client.SplitFactoryBuilder
import io.split.android.client.api.Key
import io.split.android.client.events.SplitEvent
import io.split.android.client.events.SplitEventTask

object SplitFeatureFlags : FeatureFlagChecker {
    private var client: SplitClient? = null
    private val config = SplitClientConfig.builder().build()

    private fun createClient(accountId: String, context: Context): SplitClient {
        // The client is built once and kept in the object; later calls reuse it even with a
        // different accountId, so the first account id stays its key.
        if (client == null) {
            val key = Key(accountId)
            client = SplitFactoryBuilder.build(apiKey, key, config, context).client()
        }
        return client!!
    }

    /**
     * Decoded again from its Base64 literal on every read.
     */
    private val apiKey: String
        private get() = decode("amVsa3VtbDZwN2VwOGVqdW5hZ2JmMnR1MDQwZjlxbmpyNWNt")

    private fun applyTreatment(
        client: SplitClient,
        featureFlag: ConsentAction,
        completion: (Boolean) -> Unit
    ) {
        val treatment = client.getTreatment(featureFlag.name)
        // Any treatment other than "on" counts as disabled
        when (treatment) {
            "on" -> completion(true)
            else -> completion(false)
        }
    }

    override fun evaluateFlag(
        featureFlag: ConsentAction,
        accountId: String,
        appContext: Context,
        completion: (Boolean) -> Unit
    ) {
        val client = createClient(accountId, appContext)
        if (client.isReady) {
            applyTreatment(client, featureFlag, completion)
        }
        client.on(SplitEvent.SDK_READY, object : SplitEventTask() {
            override fun onPostExecution(client: SplitClient) {
                applyTreatment(client, featureFlag) { enabled ->
                    completion(enabled)
                }
            }
        })
        // If the SDK does not become ready in time, the flag counts as disabled.
        client.on(SplitEvent.SDK_READY_TIMED_OUT, object : SplitEventTask() {
            override fun onPostExecution(client: SplitClient) {
                completion(false)
            }
        })
    }
}
