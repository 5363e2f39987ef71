/*
 * Activity for the amount-based card verification screen. The user types an amount and confirms it
 * with the CTA button, which passes it to cardVerifier, while the verifier drives the screen back
 * through the VerificationView setters. Those setters store each value in a field as well as
 * pushing it to the view, so text set before bindViews runs is applied when the views are bound.
 * onCreate must set the content view, run the initializer, bind the views and then configure
 * insets, in that order.
 */
package com.zenrera.view

import android.os.Build
import android.os.Bundle
import android.text.Spanned
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import app.callbacks.ValueReceiver
import app.contract.CancellableStep
import app.contract.StringSource
import app.radio.VerificationView
import app.text.disableTextSelection
import app.ui.CTAButtonState
import com.zenrera.R
import initialization.ActivityInitializer
import initialization.CardVerificationInitializer

internal class CardVerificationActivity : AppCompatActivity(), VerificationView, StringSource {

    private var initialized: Boolean = false
    private var initializer: ActivityInitializer = CardVerificationInitializer()


    /**
     * These lateinit views are assigned in bindViews, and reading them before onCreate finishes
     * throws.
     */
    private lateinit var twoFractionalDigitsEditText: TwoFractionalDigitsEditText
    private lateinit var ctaButton: CTAButton
    private lateinit var errorTextView: TextView

    // Optional UI text views
    private var topTextView: TextView? = null
    private var bottomTextView: TextView? = null

    /**
     * Both are assigned from outside this class and must be set before a back press or a button
     * click, since those call them directly.
     */
    lateinit var cardConnectionFlowClosingAction: CancellableStep
    lateinit var cardVerifier: ValueReceiver


    // Initial values
    private var topText: Spanned? = null
    private var bottomText: CharSequence? = null
    private var pendingErrorMessage: String? = null
    private var reconnectCardText: String? = null
    private var buttonState: CTAButtonState = CTAButtonState.NORMAL
    private var errorVisibility: Int = View.GONE


    private fun bindViews() {
        twoFractionalDigitsEditText = findViewById(R.id.fdl_card_verification_digits_edit_text)
        twoFractionalDigitsEditText.disableTextSelection()
        // Focus is requested so the amount field is ready for input when the screen opens.
        twoFractionalDigitsEditText.requestFocus()


        ctaButton = findViewById<CTAButton>(R.id.fdl_card_verification_cta_button).apply {
            setOnClickListener {
                onAmountConfirmed(it)
            }
        }

        errorTextView = findViewById(R.id.fdl_card_verification_error_textview)


        // These views are optional: findViewById may return null when the layout lacks them, and
        // any text cached earlier is applied here.
        topTextView = findViewById<TextView>(R.id.fdl_card_verification_top_textview)?.apply {
            text = topText
        }

        bottomTextView = findViewById<TextView>(R.id.fdl_card_verification_bottom_textview)?.apply {
            text = bottomText
        }


        updateReconnectButton()
    }

    private fun onAmountConfirmed(view: View) {
        val value = twoFractionalDigitsEditText.getCleanDoubleValue()
        cardVerifier.onAmountChanged(value)
    }

    private fun applyButtonState(value: CTAButtonState) {
        ctaButton.state = value
    }

    private fun applyErrorText(text: String?) {
        errorTextView?.text = text
    }

    private fun applyErrorVisibility(visibility: Int) {
        errorTextView?.visibility = visibility
    }

    private fun configureWindowInsets() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

            val statusBarHeightId = resources.getIdentifier("status_bar_height", "dimen", "android")

            // Falls back to zero when the platform status bar dimension resource is not found.
            val statusBarHeight = if (statusBarHeightId > 0) {
                resources.getDimensionPixelSize(statusBarHeightId)
            } else {
                0
            }
            val rootView = findViewById<View>(R.id.fdl_card_verification_root_view)
            // The window draws edge to edge, so the inset listener must pad the root view itself.
            WindowCompat.setDecorFitsSystemWindows(window, false)

            ViewCompat.setOnApplyWindowInsetsListener(rootView) { view: View, windowInsets: WindowInsetsCompat ->
                applyInsets(rootView, statusBarHeight, view, windowInsets)
            }
        } else {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNSPECIFIED)
        }
    }

    private fun applyInsets(
        rootView: View,
        statusBarHeight: Int,
        view: View,
        windowInsets: WindowInsetsCompat
    ): WindowInsetsCompat {
        val keyboardBottom = windowInsets.getInsets(WindowInsetsCompat.Type.ime()).bottom
        // Bottom padding follows the keyboard when it is shown and the navigation bar otherwise.
        // For example, an 800px IME gives 800, and a hidden IME with a 48px bar gives 48.
        val bottom = if (keyboardBottom == 0) windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom else keyboardBottom

        rootView.setPadding(0, statusBarHeight, 0, bottom)
        // Insets are returned unconsumed, so child views still receive them.
        return windowInsets
    }

    private fun onReconnectClicked(view: View) {
        cardVerifier.onContextReady(this)
    }

    private fun updateReconnectButton() {
        val button =
            findViewById<TextView>(R.id.fdl_card_verification_reconnect_card_button) ?: return

        button.apply {
            // The reconnect button is shown only while reconnectCardText is non-null, and the
            // click handler is attached only then.
            visibility = if (reconnectCardText == null) View.GONE else View.VISIBLE

            reconnectCardText?.let {
                text = it
                setOnClickListener(::onReconnectClicked)
            }
        }
    }

    /**
     * Clearing the reconnect text hides the reconnect button.
     */
    override fun showVerifiedState() {
        reconnectCardText = null
        updateReconnectButton()
    }

    override fun setProgressVisibility(visibility: Int) {
        // The view update is posted through runOnUiThread, while the value is also kept in a
        // field.
        runOnUiThread {
            applyErrorVisibility(visibility)
        }

        errorVisibility = visibility
    }

    override fun setTopText(spannedText: Spanned) {
        topText = spannedText
        topTextView?.text = spannedText
    }

    override fun setButtonTitle(title: String) {
        reconnectCardText = title
        updateReconnectButton()
    }

    override fun setState(state: CTAButtonState) {
        runOnUiThread {
            applyButtonState(state)
        }
        buttonState = state
    }

    override fun setErrorText(text: String?) {
        runOnUiThread {
            applyErrorText(text)
        }
        pendingErrorMessage = text
    }

    override fun setBottomText(text: String) {
        bottomText = text
        bottomTextView?.text = text
    }

    override fun onBackPressed() {
        // super is not called, so the default back handling does not run and only the cancel step
        // is triggered.
        cardConnectionFlowClosingAction.cancel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fdl_activity_card_verification)

        // Runs before bindViews, so any values it sets through this view's setters are cached and
        // then applied when the views bind.
        initializer.initialize(this)

        bindViews()

        configureWindowInsets()

        initialized = true
    }

    companion object {

    }
}
