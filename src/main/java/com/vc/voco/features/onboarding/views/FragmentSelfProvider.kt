/*
 * Wraps a fragment as a no-argument function that always returns that same fragment instance.
 */
package com.vc.voco.features.onboarding.views

import androidx.fragment.app.Fragment

class FragmentSelfProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
