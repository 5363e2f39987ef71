/*
 * Builds the NavDirections for the navigation_home to navigation_browse action. Because both the
 * outer constructor and the data class are private, the companion factory is the only entry point.
 * A fresh arguments Bundle holding "childKey" is built on every read, and the key defaults to "1".
 */
package com.vc.voco.features.homeActivation.views.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.vc.voco.R

class HomeFragmentDirections private constructor() {
    private data class ActionNavigationHomeToNavigationBrowse(
        val childKey: String = "1"
    ) : NavDirections {
        override val actionId: Int = R.id.action_navigation_home_to_navigation_browse

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("childKey", this@ActionNavigationHomeToNavigationBrowse.childKey)
            }
    }

    companion object {
        fun actionNavigationHomeToNavigationBrowse(
            childKey: String = "1"
        ): NavDirections = ActionNavigationHomeToNavigationBrowse(childKey)
    }
}
