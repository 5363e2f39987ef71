/*
 * Exposes SDK settings read by screens: legal links, branding, program type, accepted card
 * schemes, allowed countries and whether the SDK runs in test mode.
 */
package app.contract

import android.graphics.Bitmap
import com.zenrera.entities.CardScheme
import com.zenrera.entities.Country
import com.zenrera.entities.ProgramType

interface SdkConfig {
    val termsAndConditionsUrl: String?
    val privacyPolicyUrl: String?
    val deleteInstructions: String?
    val companyName: String?
    val bannerImage: Bitmap?
    val programName: String?
    val programType: ProgramType
    /**
     * The supported schemes and allowed countries are sets, so each value appears at most once.
     */
    val supportedCardSchemes: Set<CardScheme>
    val allowedCountries: Set<Country>
    val defaultSelectedCountry: Country

    val isTestMode: Boolean
}
