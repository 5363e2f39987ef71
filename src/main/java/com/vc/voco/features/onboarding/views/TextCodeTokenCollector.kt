package com.vc.voco.features.onboarding.views

import androidx.fragment.app.FragmentActivity

import com.vc.voco.core.base.views.SeatedBaseActivity

class TextCodeTokenCollector(
    private val activity: FragmentActivity?
    ) {

    /**
     * Empty tokens are skipped; non-empty ones go through the Dranebex login.
     */
    suspend fun collect(token: String) {
        if (token.isNotEmpty())
            (activity as SeatedBaseActivity).loginDranebex(token)
    }

}
