/*
 * Returns the wrapped fragment itself each time it is invoked.
 */
package com.vc.voco.features.manageTab

import androidx.fragment.app.Fragment

internal class FragmentOwnerThird(private val owner: Fragment) {
    operator fun invoke(): Fragment {
       return owner
    }
}
