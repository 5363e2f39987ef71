/*
 * Returns the same Fragment, fixed when constructed, each time it is invoked.
 */
package com.vc.voco.features.search.views

import androidx.fragment.app.Fragment

class ActivationToggleFragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
