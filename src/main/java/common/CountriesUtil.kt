package common

import android.content.Context
import app.country.CountryNameSource
import com.zenrera.entities.Country
import fidel.api.CountryLookup
import java.util.Locale

/**
 * The countries a card can be issued in, by the three-letter ISO code the API uses and by the name
 * in the user's language.
 */
class CountriesUtil(private val context: Context) : CountryLookup, CountryNameSource {

    private fun region(country: Country): String = when (country) {
        Country.CANADA -> "CA"
        Country.IRELAND -> "IE"
        Country.JAPAN -> "JP"
        Country.NORWAY -> "NO"
        Country.SWEDEN -> "SE"
        Country.UNITED_ARAB_EMIRATES -> "AE"
        Country.UNITED_KINGDOM -> "GB"
        Country.UNITED_STATES -> "US"
    }

    /**
     * For example "GBR" for the United Kingdom.
     */
    fun countryCodeForCountry(country: Country): String = Locale("", region(country)).isO3Country

    override fun findCountry(countryCode: String): Country? =
        Country.values().firstOrNull { countryCodeForCountry(it) == countryCode }

    override fun getCountryName(country: Country): String =
        Locale("", region(country)).getDisplayCountry(context.resources.configuration.locales[0])
}
