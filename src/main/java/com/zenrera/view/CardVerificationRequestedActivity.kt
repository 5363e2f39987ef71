/*
 * Screen that shows the recognized card. It inflates the layout, runs the initializer, then fills
 * the scheme logo, card type and details text from the presenter. The call-to-action button only
 * finishes this activity, while back press cancels the whole flow through flowClosingAction.
 */
package com.zenrera.view

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.zenrera.R
import app.contract.CancellableStep
import app.contract.CardRecognizer
import app.contract.StringSource
import initialization.ActivityInitializer
import initialization.CardVerificationRequestedInitializer

internal class CardVerificationRequestedActivity : AppCompatActivity(), StringSource {

	lateinit var flowClosingAction: CancellableStep

	private var initializer : ActivityInitializer = CardVerificationRequestedInitializer()

	lateinit var presenter: CardRecognizer

	/**
	 * Does not call super, so back never finishes this activity by itself.
	 */
	override fun onBackPressed() {
		flowClosingAction.cancel()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.fdl_activity_card_verification_requested)

		// Must run before presenter is read below, since reading an unset lateinit property
		// throws.
		initializer.initialize(this)

		val cardIconImageView: ImageView = findViewById(R.id.fdl_card_scheme_logo)
		val cardTypeTextView: TextView = findViewById(R.id.fdl_card_verification_requested_card_primary_recognition_text)
		val cardNumbersTextView: TextView = findViewById(R.id.fdl_card_verification_requested_card_secondary_recognition_text)
		val callToActionButton: CTAButton = findViewById(R.id.fdl_card_verification_requested_cta)

		// cardIconResId is used as a drawable resource id; getDrawable throws if no such resource
		// exists.
		cardIconImageView.setImageDrawable(ContextCompat.getDrawable(this, presenter.cardIconResId))
		cardTypeTextView.text = presenter.cardTypeText
		cardNumbersTextView.text = presenter.detailsText
		// Closes only this screen, unlike back press, which cancels the flow.
		callToActionButton.setOnClickListener { finish() }
	}

	companion object

}
