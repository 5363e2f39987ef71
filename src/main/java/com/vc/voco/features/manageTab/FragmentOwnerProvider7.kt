/*
 * Function object that returns the wrapped fragment on every call.
 */
package com.vc.voco.features.manageTab

import androidx.fragment.app.Fragment

class FragmentOwnerProvider7(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
