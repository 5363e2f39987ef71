package app.country

import com.zenrera.entities.Country

/**
 * Gives the name of a country as the user reads it.
 */
interface CountryNameSource {
    fun getCountryName(country: Country): String
}
