/*
 * Backs the verification choice screen: resolves both option labels from resources and builds the
 * informative text by inserting the recognised card type into an HTML string. The choice callbacks
 * pass straight to CardVerificationChoiceHandler.
 */
package app.radio

import android.text.Spanned
import androidx.core.text.HtmlCompat
import app.choice.CardVerificationChoiceHandler
import app.contract.CardRecognizer
import app.contract.StringSource
import app.contract.VerificationChoiceView
import com.zenrera.R

class ChoicePresenter(
    private val stringSource: StringSource,
    private val visualRecognitionPresenter: CardRecognizer,
    private val choiceHandler: CardVerificationChoiceHandler
) : VerificationChoiceView {

    companion object {
        /**
         * Held in the companion object, so replacing it changes HTML parsing for every
         * ChoicePresenter at once.
         */
        var htmlFormatter: (String, Int) -> Spanned = { html, flag ->
            HtmlCompat.fromHtml(html, flag)
        }
    }

    override val onTheSpotChoiceText get() =
        stringSource.getString(R.string.fdl_card_on_the_spot_verification_choice)

    override val thirdPartyChoiceText get() =
        stringSource.getString(R.string.fdl_card_third_party_verification_choice)

    override val informativeText: Spanned
        get() {
            // Rebuilt on every read, so it reflects the card type text at that moment; the
            // resource string is parsed as compact-mode HTML.
            val textStringResource = stringSource.getString(
                R.string.fdl_card_verification_choice_informative_text,
                visualRecognitionPresenter.cardTypeText
            )
            return htmlFormatter(textStringResource, HtmlCompat.FROM_HTML_MODE_COMPACT)
        }

    override fun onOnTheSpotChosen() {
        choiceHandler.chooseOnTheSpot()
    }

    override fun onThirdPartyChosen() {
        choiceHandler.chooseThirdParty()
    }
}
