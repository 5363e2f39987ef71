/*
 * Intro screen: once the layout and initializer have run, its call-to-action button hands
 * navigation to the router, and back press cancels the flow instead of closing the screen.
 */
package com.zenrera.view

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.zenrera.R
import app.contract.CancellableStep
import app.contract.StringSource
import initialization.ActivityInitializer
import initialization.IntroductionInitializer
import app.routing.IntroRouter

internal class IntroductionActivity : AppCompatActivity(), StringSource {
    lateinit var router: IntroRouter

	lateinit var flowClosingAction: CancellableStep

	private var initializer : ActivityInitializer = IntroductionInitializer()

	override fun onBackPressed() {
		flowClosingAction.cancel()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fdl_activity_introduction)
		// Both router and flowClosingAction are lateinit and throw if read before they are set.
		initializer.initialize(this)

        val ctaButton = findViewById<CTAButton>(R.id.fdl_intro_cta_button)
        ctaButton.setOnClickListener { router.navigate(this) }
    }

}
