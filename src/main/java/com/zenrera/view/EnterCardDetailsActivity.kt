/*
 * Runs the card entry screen. Every edit of the number or expiry calls updateForm, which enables
 * the link button only while the button is in its normal state and both fields check out, and
 * redraws the consent text for the current scheme and country. Pressing the button sets it to in
 * progress and hands the digits, the expiry and the country's three-letter code to the presenter,
 * which answers through showEnrollmentResult, showResult or showError. onCreate must run the
 * initializer before anything reads the injected fields.
 */
package com.zenrera.view

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import app.contract.CancellableStep
import app.contract.HtmlTextRenderer
import app.contract.SdkConfig
import app.contract.StringSource
import app.radio.EnrollmentPresenter
import app.radio.EnrollmentView
import app.radio.RadioChoiceData
import app.ui.CTAButtonState
import app.ui.SingleChoiceDialogFragment
import card.verification.FormatOptions
import com.zenrera.R
import com.zenrera.entities.CardScheme
import com.zenrera.entities.Country
import com.zenrera.entities.EnrollmentResult
import com.zenrera.entities.FidelError
import com.zenrera.entities.FidelErrorType
import com.zenrera.entities.FidelResult
import com.zenrera.entities.ProgramType
import com.zenrera.entities.abstraction.OnResultObserver
import common.CountriesUtil
import component.CardSchemeConstants
import component.InputFormatter
import initialization.ActivityInitializer
import initialization.EnterCardDetailsInitializer
import java.util.Calendar
import ui.FocusHandler

/**
 * The card details screen: number, expiry, issuing country and the consent text. The link button
 * is enabled once the number and expiry are valid; it sends the card through the presenter.
 */
internal class EnterCardDetailsActivity : AppCompatActivity(), StringSource, EnrollmentView {

    /**
     * All of these are assigned by the initializer in onCreate, before the views are bound.
     */
    lateinit var countriesUtil: CountriesUtil
    lateinit var presenter: EnrollmentPresenter
    lateinit var cardSchemeConstants: CardSchemeConstants
    lateinit var sdkConfig: SdkConfig
    /**
     * Nullable, so a result is dropped when no observer has been set.
     */
    var onResultObserver: OnResultObserver? = null
    lateinit var htmlLinkRenderer: HtmlTextRenderer
    lateinit var flowClosingAction: CancellableStep
    lateinit var focusHandler: FocusHandler
    lateinit var inputFormatter: InputFormatter

    /**
     * onCreate hands it this activity to fill the public fields above.
     */
    private var initializer: ActivityInitializer = EnterCardDetailsInitializer()

    private lateinit var cardNumberEditText: EditText
    private lateinit var expiryEditText: EditText
    private lateinit var countryTextView: TextView
    private lateinit var consentTextView: TextView
    private lateinit var errorTextView: TextView
    private lateinit var ctaButton: CTAButton

    /**
     * Both are set in onCreate from the config; after that, selectedCountry changes only through
     * the country dialog.
     */
    private lateinit var countries: List<Country>
    private lateinit var selectedCountry: Country

    /**
     * Strips the grouping spaces the watcher adds, so every check works on bare digits.
     */
    private fun cardNumber(): String = inputFormatter.digits(cardNumberEditText.text)

    private fun scheme(): CardScheme? = cardSchemeConstants.schemeOf(cardNumber())

    /**
     * A scheme missing from the config's supported list makes the number invalid, even when it
     * passes the length and Luhn checks.
     */
    private fun isCardNumberValid(): Boolean {
        val scheme = scheme()
        return scheme in sdkConfig.supportedCardSchemes && inputFormatter.isValidCardNumber(cardNumber(), scheme)
    }

    /**
     * Month and year of a complete expiry that has not passed, else null.
     */
    private fun expiry(): Pair<Int, Int>? {
        val expiry = inputFormatter.expiry(expiryEditText.text) ?: return null
        val now = Calendar.getInstance()
        // Calendar months count from 0, hence the +1. For example, an expiry of 3/2026 checked in
        // March 2026 is not expired, because isExpired compares month < currentMonth within the
        // same year.
        val expired = inputFormatter.isExpired(expiry.first, expiry.second, now.get(Calendar.MONTH) + 1, now.get(Calendar.YEAR))
        return if (expired) null else expiry
    }

    private fun showConsent() {
        // The program type wins over the country, so a transaction stream program with Canada
        // still gets TRANSACTION_STREAM_PROGRAM.
        val formatOptions = when {
            sdkConfig.programType == ProgramType.TRANSACTION_STREAM -> FormatOptions.TRANSACTION_STREAM_PROGRAM
            selectedCountry == Country.UNITED_STATES || selectedCountry == Country.CANADA -> FormatOptions.NORTH_AMERICA
            else -> FormatOptions.DEFAULT
        }
        // A number with no recognised scheme hands the renderer a null network.
        val cardNetwork = when (scheme()) {
            CardScheme.VISA -> getString(R.string.fdl_card_type_visa)
            CardScheme.MASTERCARD -> getString(R.string.fdl_card_type_mastercard)
            CardScheme.AMERICAN_EXPRESS -> getString(R.string.fdl_card_type_amex)
            null -> null
        }
        htmlLinkRenderer.render(consentTextView, cardNetwork, formatOptions)
    }

    private fun updateForm() {
        // Checking the state first keeps the button disabled while a request is in progress or
        // after success, even though every text edit calls this method.
        ctaButton.isEnabled = ctaButton.state == CTAButtonState.NORMAL && isCardNumberValid() && expiry() != null
        showConsent()
    }

    private fun showCountryChoice() {
        val names = countries.map { countriesUtil.getCountryName(it) as CharSequence }.toTypedArray()
        val dialog = SingleChoiceDialogFragment()
        // The current country is preselected by its index in the list.
        dialog.setChoiceData(RadioChoiceData(this, names, countries.indexOf(selectedCountry)))
        dialog.setListener { index ->
            if (index in countries.indices) {
                selectedCountry = countries[index]
                countryTextView.text = countriesUtil.getCountryName(selectedCountry)
                updateForm()
            }
        }
        dialog.show(supportFragmentManager, "fdl_country_choice")
    }

    private fun linkCard() {
        // Both fields are checked again here instead of relying on the button's enabled state; if
        // either fails, the method returns without feedback.
        val expiry = expiry() ?: return
        if (!isCardNumberValid()) return
        errorTextView.visibility = View.GONE
        ctaButton.state = CTAButtonState.IN_PROGRESS
        // Disabling the button at once keeps a second tap from starting another request, and
        // updateForm keeps it off while IN_PROGRESS.
        ctaButton.isEnabled = false
        // The country goes as its three-letter ISO code, e.g. GBR for the United Kingdom.
        presenter.createCard(cardNumber(), expiry.first, expiry.second, countriesUtil.countryCodeForCountry(selectedCountry))
    }

    override fun getEnrollmentErrorMessage(error: FidelErrorType.EnrollmentError): String =
        getString(R.string.fdl_error_linking_card)

    override fun showEnrollmentResult(enrollmentResult: EnrollmentResult) {
        // The button stays disabled because updateForm enables it only in the NORMAL state.
        ctaButton.state = CTAButtonState.SUCCESSFUL
    }

    override fun showResult(result: FidelResult) {
        onResultObserver?.onResultAvailable(result)
    }

    override fun showError(error: FidelError) {
        // The state returns to NORMAL before updateForm runs, so the button is enabled again if
        // the fields are still valid.
        ctaButton.state = CTAButtonState.NORMAL
        errorTextView.text = error.message
        errorTextView.visibility = View.VISIBLE
        updateForm()
    }

    /**
     * Back cancels the whole flow rather than only finishing this activity.
     */
    override fun onBackPressed() {
        flowClosingAction.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fdl_activity_enter_card_details)
        initializer.initialize(this)

        cardNumberEditText = findViewById(R.id.fdl_card_number_edit_text)
        expiryEditText = findViewById(R.id.fdl_card_expiry_edit_text)
        countryTextView = findViewById(R.id.fdl_card_country_text_view)
        consentTextView = findViewById(R.id.fdl_card_consent_text_view)
        errorTextView = findViewById(R.id.fdl_card_error_text_view)
        ctaButton = findViewById(R.id.fdl_card_link_cta_button)

        countries = sdkConfig.allowedCountries.toList()
        // The default is used only when it is among the allowed countries; otherwise the first
        // allowed one is taken, so countries.first() needs a non-empty list.
        selectedCountry = if (sdkConfig.defaultSelectedCountry in countries) sdkConfig.defaultSelectedCountry else countries.first()
        countryTextView.text = countriesUtil.getCountryName(selectedCountry)
        countryTextView.setOnClickListener { showCountryChoice() }

        cardNumberEditText.addTextChangedListener(GroupingTextWatcher(cardSchemeConstants))
        cardNumberEditText.doAfterTextChanged {
            // A valid number moves focus on to the expiry field.
            if (isCardNumberValid()) focusHandler.moveFocus(cardNumberEditText, expiryEditText)
            updateForm()
        }
        expiryEditText.addTextChangedListener(FractionTextWatcher(expiryEditText))
        expiryEditText.doAfterTextChanged {
            // With no field after the expiry, a complete unexpired date clears the focus and hides
            // the keyboard.
            if (expiry() != null) focusHandler.moveFocus(expiryEditText, null)
            updateForm()
        }
        ctaButton.setOnClickListener { linkCard() }
        // Sets the initial button state and consent text before any edit.
        updateForm()
    }
}
