/*
 * Exposes a fragment as a function returning that same fragment each call.
 */
package com.vc.voco.features.onboarding.views

import androidx.fragment.app.Fragment

class FragmentOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
