/*
 * Drives the SDK's pre-flight error evaluators with hand-built inputs: a Config whose defaults
 * pass every check, evaluators that return fixed errors, and a RootBeer whose rooted answer is
 * forced. Several cases break two settings at once, so the tests pin the order in which checks
 * report, not just each check alone.
 */
package evaluator

import android.content.ContextWrapper
import android.graphics.Bitmap
import app.contract.SdkConfig
import com.scottyab.rootbeer.RootBeer
import com.zenrera.entities.CardScheme
import com.zenrera.entities.Country
import com.zenrera.entities.FidelError
import com.zenrera.entities.FidelErrorType
import com.zenrera.entities.ProgramType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

/** The checks the SDK runs before its flow opens: device, program configuration and URLs. */
class ErrorEvaluatorsTest {

    /**
     * Every default passes, so each case changes only the field it means to break; the default
     * United States list keeps on the program-name and terms checks that a UK-only list skips.
     */
    private data class Config(
        override val termsAndConditionsUrl: String? = "https://rewards.example/terms",
        override val privacyPolicyUrl: String? = null,
        override val deleteInstructions: String? = "Email us",
        override val companyName: String? = "Rewards Inc",
        override val bannerImage: Bitmap? = null,
        override val programName: String? = "Rewards",
        override val programType: ProgramType = ProgramType.TRANSACTION_SELECT,
        override val supportedCardSchemes: Set<CardScheme> = setOf(CardScheme.VISA),
        override val allowedCountries: Set<Country> = setOf(Country.UNITED_STATES),
        override val defaultSelectedCountry: Country = Country.UNITED_STATES,
        override val isTestMode: Boolean = true
    ) : SdkConfig

    private val noError = object : ErrorEvaluator { override fun evaluate(): FidelError? = null }

    /**
     * The essential evaluator defaults to one that reports nothing, so only the configuration is
     * judged.
     */
    private fun evaluate(config: Config, essential: ErrorEvaluator = noError): FidelError? =
        ProgramConfigurationErrorEvaluator(essential, UrlValidatorImpl(), config).evaluate()

    private fun message(config: Config): String? = evaluate(config)?.message

    @Test
    fun programConfigurationIsCheckedInOrder() {
        assertNull(evaluate(Config()))
        val keyError = FidelError(FidelErrorType.SdkConfigurationError, "key")
        // The empty country list would also fail, yet the essential evaluator's error comes back
        // as the very same instance, so it is consulted first.
        assertSame(keyError, evaluate(Config(allowedCountries = emptySet()), object : ErrorEvaluator {
            override fun evaluate(): FidelError? = keyError
        }))
        // With two faults, the empty country list is reported before the missing company name.
        assertEquals("Please set at least one allowed country.", message(Config(allowedCountries = emptySet(), companyName = null)))
        assertEquals("Please set at least one supported card scheme.", message(Config(supportedCardSchemes = emptySet())))
        // 60 characters is the inclusive limit: 61 fails here and 60 passes on the next line.
        assertEquals("Please set a valid company name of 60 characters or less.", message(Config(companyName = "x".repeat(61))))
        assertNull(evaluate(Config(companyName = "x".repeat(60))))
        assertEquals("Please set valid delete instructions of 60 characters or less.", message(Config(deleteInstructions = "")))
        assertEquals(FidelErrorType.SdkConfigurationError, evaluate(Config(companyName = null))?.type)
    }

    @Test
    fun northAmericanAndStreamProgramsNeedTheirTextsAndUrls() {
        assertEquals("Please set a program name of 60 characters or less.", message(Config(programName = null)))
        // With a UK-only country list the missing program name is not reported.
        assertNull(message(Config(programName = null, allowedCountries = setOf(Country.UNITED_KINGDOM))))
        // For a stream program with neither a name nor a terms URL, the terms URL is what gets
        // reported.
        assertEquals(
            "Please set a valid Terms and Conditions URL.",
            message(Config(programName = null, programType = ProgramType.TRANSACTION_STREAM, termsAndConditionsUrl = null))
        )
        assertEquals("Please set a valid Terms and Conditions URL.", message(Config(termsAndConditionsUrl = "terms")))
        assertNull(message(Config(termsAndConditionsUrl = null, allowedCountries = setOf(Country.UNITED_KINGDOM))))
        // The privacy policy URL may be absent, as in the default, but when set an ftp address is
        // refused while http is accepted.
        assertEquals("Please set a valid privacy policy URL.", message(Config(privacyPolicyUrl = "ftp://rewards.example/privacy")))
        assertNull(message(Config(privacyPolicyUrl = "http://rewards.example/privacy")))
    }

    @Test
    fun urlsMustBeWebAddressesWithAHost() {
        val validator = UrlValidatorImpl()
        assertNull(validator.validateUrl("https://rewards.example/terms"))
        // A scheme with no host fails, as do a mail scheme and free text; validateUrl gives the
        // error type, or null when the URL is accepted.
        assertEquals(FidelErrorType.SdkConfigurationError, validator.validateUrl("https://"))
        assertEquals(FidelErrorType.SdkConfigurationError, validator.validateUrl("mailto:help@rewards.example"))
        assertEquals(FidelErrorType.SdkConfigurationError, validator.validateUrl("not a url"))
    }

    @Test
    fun aRootedDeviceStopsTheFlowAndTheFirstErrorWins() {
        val context = ContextWrapper(null)
        // Each detector's isRooted returns a fixed answer, so the real device state never decides
        // the result.
        fun detector(rooted: Boolean) = object : RootBeer(context) {
            override fun isRooted(): Boolean = rooted
        }
        val rootedError = DeviceSecurityErrorEvaluator(context, detector(true)).evaluate()
        assertEquals(FidelErrorType.DeviceNotSecure, rootedError?.type)
        assertNull(DeviceSecurityErrorEvaluator(context, detector(false)).evaluate())

        val first = FidelError(FidelErrorType.UserCanceled, "first")
        val second = FidelError(FidelErrorType.SdkConfigurationError, "second")
        val composite = CompositeErrorEvaluator(listOf(noError, object : ErrorEvaluator {
            override fun evaluate(): FidelError? = first
        }, object : ErrorEvaluator {
            override fun evaluate(): FidelError? = second
        }))
        // noError is passed over and first wins over second: the composite gives the earliest
        // non-null error in list order, and null for an empty list.
        assertSame(first, composite.evaluate())
        assertNull(CompositeErrorEvaluator(emptyList()).evaluate())
    }
}
