/*
 * Turns CardPresentationDetails into display text and an icon through a StringSource and a
 * CountryNameSource. Each property is a getter, so the text is rebuilt from the same immutable
 * details on every read. Complete details give a scheme name, a scheme icon and an
 * expiry-plus-country line. Partial details give a placeholder name, no icon and an empty details
 * line.
 */
package app.radio

import app.contract.CardRecognizer
import app.contract.StringSource
import app.country.CountryNameSource
import com.zenrera.R
import com.zenrera.entities.CardScheme

data class CardVisualRecognitionPresenter(
    private val cardPresentationDetails: CardPresentationDetails,
    private val countryNameDataSource: CountryNameSource,
    private val stringSource: StringSource
) : CardRecognizer {

    /**
     * Both branches fill the same primary format string with a card type name and the last digits,
     * so only the name differs between Complete and Partial.
     */
    override val cardTypeText
        get() = when (cardPresentationDetails) {
            is CardPresentationDetails.Complete -> {
                // The when has no else, so a new CardScheme value must be added here and in
                // cardIconResId.
                val format = when (cardPresentationDetails.scheme) {
                    CardScheme.VISA -> R.string.fdl_card_type_visa
                    CardScheme.MASTERCARD -> R.string.fdl_card_type_mastercard
                    CardScheme.AMERICAN_EXPRESS -> R.string.fdl_card_type_amex
                }
                val formattedString = stringSource.getString(format)
                // Null last digits become an empty string, so the format still gets two arguments.
                val lastNumbers = cardPresentationDetails.lastNumbers ?: ""

                stringSource.getString(
                    R.string.fdl_primary_card_recognition_string_format,
                    formattedString,
                    lastNumbers
                )
            }

            is CardPresentationDetails.Partial -> {
                // Partial details carry no scheme, so a placeholder resource stands in for the
                // card type name.
                val formattedString = stringSource.getString(R.string.fdl_card_type_placeholder)
                val lastNumbers = cardPresentationDetails.lastNumbers ?: ""

                stringSource.getString(
                    R.string.fdl_primary_card_recognition_string_format,
                    formattedString,
                    lastNumbers
                )
            }
        }

    /**
     * Partial details yield -1, which is not a drawable id, so callers must check for it before
     * loading an icon.
     */
    override val cardIconResId
        get() = when (cardPresentationDetails) {
            is CardPresentationDetails.Complete -> when (cardPresentationDetails.scheme) {
                CardScheme.VISA -> R.drawable.fdl_ic_card_visa
                CardScheme.MASTERCARD -> R.drawable.fdl_ic_card_mastercard
                CardScheme.AMERICAN_EXPRESS -> R.drawable.fdl_ic_card_amex
            }

            else -> -1
        }

    /**
     * Partial details give an empty string.
     */
    override val detailsText: String
        get() = when (cardPresentationDetails) {
            is CardPresentationDetails.Complete -> {
                // Months under 10 get a leading zero: month 3 becomes "03" and 12 stays "12", so
                // March 2027 shows as "03/2027" followed by four spaces and the country name.
                val expirationMonth = cardPresentationDetails.expirationMonth.let { if (it > 9) it else "0$it" }
                val expirationYear = cardPresentationDetails.expirationYear
                val countryName = countryNameDataSource.getCountryName(cardPresentationDetails.issuingCountry)

                "$expirationMonth/$expirationYear    $countryName"
            }
            else -> ""
        }
}
