/*
 * Converts between countries, numeric ids, codes and names, and lists all countries or codes;
 * lookups by code, id or name give nullable results.
 */
package fidel.api

import com.zenrera.entities.Country

interface CountryRepository {
    fun idOf(country: Country): Int
    fun countryIdFor(countryCode: String): Int?
    fun isValidId(countryCode: Int): Boolean
    fun countryNameById(id: Int): String?
    fun countryCodeFor(name: String): String?
    fun allCountries(): Array<Country>
    fun allCountryCodes(): Array<String>
    fun nameOf(country: Country): String?
}
