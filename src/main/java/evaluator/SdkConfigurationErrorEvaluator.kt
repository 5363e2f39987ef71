/*
 * Checks the global Fidel sdkKey and programId when evaluate is called. It returns a timestamped
 * configuration error for the first one that is null or empty, or null if both are set. The key is
 * checked first, so when both are missing only the SDK key message is returned.
 */
package evaluator

import com.zenrera.Fidel
import com.zenrera.entities.FidelError
import com.zenrera.entities.FidelErrorType
import java.util.Date

internal class SdkConfigurationErrorEvaluator : ErrorEvaluator {
    override fun evaluate(): FidelError? {
        val missingSdkKey = Fidel.sdkKey.isNullOrEmpty()
        val missingProgramId = Fidel.programId.isNullOrEmpty()
        return when {
            missingSdkKey -> buildError(SdkConfigMessage.SDK_KEY, FidelErrorType.SdkConfigurationError)
            missingProgramId -> buildError(SdkConfigMessage.PROGRAM_ID, FidelErrorType.SdkConfigurationError)
            else -> null
        }
    }

    private fun buildError(message: SdkConfigMessage, errorType: FidelErrorType): FidelError {
        return FidelError(
            type = errorType,
            message = message.message,
            date = Date().time,
        )
    }

    private companion object {
        enum class SdkConfigMessage(val message: String) {
            SDK_KEY("Please set the sdkKey property. Find your SDK Key in your Acme Rewards dashboard."),
            PROGRAM_ID("Please set the programId property. Find your program ID in your Acme Rewards dashboard."),
        }
    }
}
