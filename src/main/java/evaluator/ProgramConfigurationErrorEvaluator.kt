/*
 * Validates the SDK configuration and returns the first problem it finds as a timestamped error,
 * or null when all checks pass. The injected essential-parameter evaluator runs first and its
 * error wins. Only after it returns null are the config's own fields checked, in a fixed order:
 * allowed countries, card schemes, company name, delete instructions, program name, terms URL and
 * privacy policy URL. The flag properties reread the config on every access. URL format checks go
 * to the injected validator, and the error type it returns becomes the error's type.
 */
package evaluator

import app.contract.SdkConfig
import com.zenrera.entities.Country
import com.zenrera.entities.FidelError
import com.zenrera.entities.FidelErrorType
import com.zenrera.entities.ProgramType
import java.util.Date

internal class ProgramConfigurationErrorEvaluator(
    private val essentialParametersErrorEvaluator: ErrorEvaluator,
    private val urlValidator: UrlValidator,
    private val sdkConfig: SdkConfig,
) : ErrorEvaluator {
    /**
     * The Elvis chain stops at the first non-null error, so one call reports at most one error.
     */
    override fun evaluate(): FidelError? {
       return essentialParametersErrorEvaluator.evaluate()
           ?: evaluateParameters()
    }

    private fun evaluateParameters(): FidelError? {
        return when {
            missingAllowedCountries -> buildError(
                ProgramConfigMessage.ALLOWED_COUNTRIES,
                FidelErrorType.SdkConfigurationError
            )

            missingSupportedCardSchemes -> buildError(
                ProgramConfigMessage.SUPPORTED_CARD_SCHEMES,
                FidelErrorType.SdkConfigurationError
            )

            companyNameInvalid -> buildError(
                ProgramConfigMessage.COMPANY_NAME,
                FidelErrorType.SdkConfigurationError
            )

            deleteInstructionsNotValid -> buildError(
                ProgramConfigMessage.DELETE_INSTRUCTIONS,
                FidelErrorType.SdkConfigurationError
            )

            else -> {
                // Reached only when the four required fields pass, and each later check runs only
                // if the one before it returned null.
                checkProgramName() ?: checkTermsUrl() ?: checkPrivacyPolicyUrl()
            }
        }
    }

    private fun checkProgramName(): FidelError? = when {
        // A program name is needed only for North American programs that are not transaction
        // streams. For example, countries [CANADA] with another program type and a null name give
        // the PROGRAM_NAME error.
        isNorthAmerican && !isTransactionStream && !isValidLength(sdkConfig.programName) -> buildError(
            ProgramConfigMessage.PROGRAM_NAME,
            FidelErrorType.SdkConfigurationError
        )

        else -> null
    }

    private fun checkTermsUrl(): FidelError? = when {
        isTransactionStream || isNorthAmerican -> {
            val termsUrl: String? = sdkConfig.termsAndConditionsUrl

            // A missing terms URL is reported as a configuration error, while a URL that is
            // present but rejected carries the type the validator returned.
            when (termsUrl) {
                null -> buildError(
                    ProgramConfigMessage.TERMS_AND_CONDITIONS_URL,
                    FidelErrorType.SdkConfigurationError
                )

                else -> urlValidator.validateUrl(termsUrl)?.let {
                    buildError(
                        ProgramConfigMessage.TERMS_AND_CONDITIONS_URL,
                        it
                    )
                }
            }
        }

        else -> null
    }

    /**
     * The privacy policy URL is optional: null gives no error, and only a supplied value is passed
     * to the validator.
     */
    private fun checkPrivacyPolicyUrl(): FidelError? =
        sdkConfig.privacyPolicyUrl?.let { url ->
            urlValidator.validateUrl(url)?.let {
                buildError(ProgramConfigMessage.PRIVACY_POLICY_URL, it)
            }
        }

    private fun buildError(message: ProgramConfigMessage, errorType: FidelErrorType): FidelError {
        // The date is the current time in milliseconds since the epoch, taken when the error is
        // built.
        return FidelError(
            type = errorType,
            message = message.message,
            date = Date().time,
        )
    }

    private val missingAllowedCountries: Boolean
        get() = sdkConfig.allowedCountries.isNullOrEmpty()

    private val missingSupportedCardSchemes: Boolean
        get() = sdkConfig.supportedCardSchemes.isNullOrEmpty()

    private val companyNameInvalid: Boolean
        get() = !isValidLength(sdkConfig.companyName)

    private val deleteInstructionsNotValid: Boolean
        get() = !isValidLength(sdkConfig.deleteInstructions)

    private val isNorthAmerican: Boolean
        get() = sdkConfig.allowedCountries?.any {
            it == Country.CANADA || it == Country.UNITED_STATES
        } ?: false

    private val isTransactionStream: Boolean
        get() = sdkConfig.programType == ProgramType.TRANSACTION_STREAM

    /**
     * Accepts 1 to 60 characters as counted by String.length, so null, empty or 61 characters all
     * fail.
     */
    private fun isValidLength(value: String?): Boolean {
        return !value.isNullOrEmpty() && value.length <= 60
    }

    private companion object {
        enum class ProgramConfigMessage(val message: String) {
            SDK_KEY("Please set the sdkKey property. Find your SDK Key in your Acme Rewards dashboard."),
            PROGRAM_ID("Please set the programId property. Find your program ID in your Acme Rewards dashboard."),
            ALLOWED_COUNTRIES("Please set at least one allowed country."),
            SUPPORTED_CARD_SCHEMES("Please set at least one supported card scheme."),
            COMPANY_NAME("Please set a valid company name of 60 characters or less."),
            DELETE_INSTRUCTIONS("Please set valid delete instructions of 60 characters or less."),
            PROGRAM_NAME("Please set a program name of 60 characters or less."),
            PRIVACY_POLICY_URL("Please set a valid privacy policy URL."),
            TERMS_AND_CONDITIONS_URL("Please set a valid Terms and Conditions URL."),
        }
    }
}
