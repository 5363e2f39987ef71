/*
 * Passes a non-empty access token to the hosting SeatedBaseActivity's loginDranebex; an empty
 * token does nothing.
 */
package com.vc.voco.features.onboarding.views

import com.vc.voco.core.base.views.SeatedBaseActivity

internal fun LoginPhoneNumberFragment.handleDranebexToken(accessToken: String) {
    if (accessToken.isNotEmpty()) {
        (activity as SeatedBaseActivity).loginDranebex(accessToken)
    }
}
