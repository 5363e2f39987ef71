/*
 * Screen offering two ways to verify a card. After inflating the layout it runs the initializer,
 * then fills the info text and both button titles from the presenter and forwards each button tap
 * to the matching presenter method. Back press cancels the whole flow through flowClosingAction
 * instead of simply closing this screen.
 */
package com.zenrera.view

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.zenrera.R
import app.contract.CancellableStep
import app.contract.StringSource
import app.contract.VerificationChoiceView
import initialization.ActivityInitializer
import initialization.CardVerificationChoiceInitializer

internal class CardVerificationChoiceActivity :
	AppCompatActivity(), StringSource {

    lateinit var presenter: VerificationChoiceView

	lateinit var flowClosingAction: CancellableStep

	private var initializer : ActivityInitializer = CardVerificationChoiceInitializer()

    private lateinit var infoTextView : TextView
    private lateinit var primaryChoiceButton : CTAButton
	private lateinit var secondaryChoiceButton : CTAButton

	/**
	 * Does not call super, so back never finishes this activity by itself; leaving is left to
	 * cancel().
	 */
	override fun onBackPressed() {
		flowClosingAction.cancel()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fdl_activity_card_verification_choice)
		// Runs before presenter is read below; presenter and flowClosingAction are lateinit, so
		// reading either one unset throws.
		initializer.initialize(this)

		infoTextView = findViewById(R.id.fdl_card_verification_choice_info_textview)
        primaryChoiceButton = findViewById(R.id.fdl_primary_choice_button)
        secondaryChoiceButton = findViewById(R.id.fdl_secondary_choice_button)

		infoTextView.text = presenter.informativeText
        primaryChoiceButton.title = presenter.onTheSpotChoiceText
		secondaryChoiceButton.title = presenter.thirdPartyChoiceText

		primaryChoiceButton.setOnClickListener { presenter.onOnTheSpotChosen() }
		secondaryChoiceButton.setOnClickListener { presenter.onThirdPartyChosen() }
    }

	companion object

}
