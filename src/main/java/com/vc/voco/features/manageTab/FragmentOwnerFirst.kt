/*
 * Hands back the fragment given at construction, unchanged, on every invoke.
 */
package com.vc.voco.features.manageTab

import androidx.fragment.app.Fragment

internal class FragmentOwnerFirst(private val owner: Fragment) {
    operator fun invoke(): Fragment {
        return owner
    }
}
