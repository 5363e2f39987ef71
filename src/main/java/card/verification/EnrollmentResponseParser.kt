/*
 * Turns a card-enrollment JSON response into an EnrollmentResult wrapped in a Result. Only the
 * first element of the items array is read, with its fields found by CardJsonField keys and its
 * country resolved through the CountryLookup. A missing field, an unknown scheme, an unknown
 * country or any thrown exception all give the same failure carrying the localized linking-error
 * message.
 */
package card.verification

import fidel.api.CountryLookup
import fidel.api.JsonParser
import app.contract.StringSource
import com.zenrera.R
import com.zenrera.entities.CardScheme
import com.zenrera.entities.EnrollmentResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import org.json.JSONObject

internal class EnrollmentResponseParser(
    private val stringSource: StringSource,
    private val countryCodeAdaptor: CountryLookup
) : JsonParser {

    /**
     * Every failure path returns this one message, so callers cannot tell which field caused it.
     */
    private fun createLinkingError(): Result<EnrollmentResult> =
        Result.failure(Throwable(stringSource.getString(R.string.fdl_error_linking_card)))

    private fun getDigitsOrNull(item: JSONObject, key: String): String? {
        // optString gives an empty string for a missing key, and \d+ needs at least one digit, so
        // absent, empty or masked values such as "42**" become null while "4242" is kept.
        val value = item.optString(key)
        return if (Pattern.compile("\\d+").matcher(value).matches()) value else null
    }

    private fun parseCreatedDate(item: JSONObject): Date? {
        // The timestamp is read as UTC with milliseconds and no zone suffix; a string that does
        // not fit makes parse throw, which parseJson turns into the linking error.
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault())
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        return dateFormat.parse(item.getString(CardJsonField.CREATED_DATE.value))
    }

    private fun parseCardScheme(item: JSONObject): CardScheme? {
        // Matching is exact and case-sensitive, so "Visa" or any unlisted scheme gives null and
        // fails the parse.
        return when (item.getString(CardJsonField.CARD_SCHEME.value)) {
            "visa" -> CardScheme.VISA
            "amex" -> CardScheme.AMERICAN_EXPRESS
            "mastercard" -> CardScheme.MASTERCARD
            else -> null
        }
    }

    override fun parseJson(result: JSONObject): Result<EnrollmentResult> {
        try {
            val items = result.getJSONArray(CardJsonField.ITEMS.value)
            // An empty items array throws here and ends in the linking error.
            val item = items.getJSONObject(0)
            val createdAt = parseCreatedDate(item) ?: return createLinkingError()
            val scheme = parseCardScheme(item) ?: return createLinkingError()
            val countryCode = item.getString(CardJsonField.COUNTRY_CODE.value)
            val cardId = item.getString(CardJsonField.CARD_ID.value)
            val accountId = item.getString(CardJsonField.ACCOUNT_ID.value)
            val programId = item.getString(CardJsonField.PROGRAM_ID.value)
            val expMonth = item.getInt(CardJsonField.CARD_EXPIRATION_MONTH.value)
            val expYear = item.getInt(CardJsonField.CARD_EXPIRATION_YEAR.value)
            val country = countryCodeAdaptor.findCountry(countryCode) ?: return createLinkingError()
            val createdAtTimestamp = createdAt.time
            val cardFirstNumbers = getDigitsOrNull(item, CardJsonField.CARD_FIRST_NUMBERS.value)
            val cardLastNumbers = getDigitsOrNull(item, CardJsonField.CARD_LAST_NUMBERS.value)
            // optBoolean defaults to false when the flag is missing, and metaData may be null;
            // neither of these fails the parse.
            val isLiveTransaction = item.optBoolean(CardJsonField.IS_LIVE.value)
            val metaData = item.optJSONObject(CardJsonField.META_DATA.value)

            val enrollment = EnrollmentResult(
                cardId,
                accountId,
                programId,
                createdAtTimestamp,
                scheme,
                isLiveTransaction,
                expYear,
                expMonth,
                country,
                cardFirstNumbers,
                cardLastNumbers,
                metaData
            )
            return Result.success(enrollment)
        } catch (e: Exception) {
            return createLinkingError()
        }
    }
}
