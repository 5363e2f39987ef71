package com.vc.voco.features.onboarding.views

import androidx.fragment.app.FragmentActivity

import com.vc.voco.core.base.views.SeatedBaseActivity

class DranebexTokenCollector(
    private val activity: FragmentActivity?
    ) {

    /**
     * Empty tokens are skipped, so no Dranebex login is attempted.
     */
    suspend fun collect(token: String) {
        if (token.isNotEmpty())
            (activity as SeatedBaseActivity).loginDranebex(token)
    }

}
