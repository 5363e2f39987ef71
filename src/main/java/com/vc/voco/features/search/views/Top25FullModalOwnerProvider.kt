/*
 * Returns the fragment it was built with on every call, typed as Fragment.
 */
package com.vc.voco.features.search.views

import androidx.fragment.app.Fragment

private class Top25FullModalOwnerProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke(): Fragment {
        return fragment
    }
}
