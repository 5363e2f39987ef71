/*
 * Implements SdkConfig by reading the global Fidel settings.
 */
package app.radio

import android.graphics.Bitmap
import app.contract.SdkConfig
import com.zenrera.Fidel
import com.zenrera.entities.CardScheme
import com.zenrera.entities.Country
import com.zenrera.entities.ProgramType

/**
 * Every property except isTestMode is copied once, when the object is built, so later changes to
 * Fidel settings do not reach an existing instance. isTestMode is a getter and reads the key on
 * each access, so a key starting with "pk_test" means test mode.
 */
class FidelSdkConfig : SdkConfig {
    override val termsAndConditionsUrl: String? = Fidel.termsAndConditionsUrl
    override val privacyPolicyUrl: String? = Fidel.privacyPolicyUrl
    override val deleteInstructions: String? = Fidel.deleteInstructions
    override val companyName: String? = Fidel.companyName
    override val bannerImage: Bitmap? = Fidel.bannerImage
    override val programName: String? = Fidel.programName
    override val programType: ProgramType = Fidel.programType
    override val supportedCardSchemes: Set<CardScheme> = Fidel.supportedCardSchemes
    override val allowedCountries: Set<Country> = Fidel.allowedCountries
    override val defaultSelectedCountry: Country = Fidel.defaultSelectedCountry

    // Without an SDK key the SDK counts as being in test mode
    override val isTestMode get() = Fidel.sdkKey?.startsWith("pk_test") ?: true
}
