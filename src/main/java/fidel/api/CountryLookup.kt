/*
 * Finds a Country by its code, returning a nullable Country.
 */
package fidel.api

import com.zenrera.entities.Country

interface CountryLookup {
    fun findCountry(countryCode: String): Country?
}
