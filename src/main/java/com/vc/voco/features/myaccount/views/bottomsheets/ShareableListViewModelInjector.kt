/*
 * Resolves a ShareableListViewModel from the Koin scope of the stored component whenever it is
 * invoked, passing the optional qualifier and parameter factory through.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.ComponentCallbacks
import com.vc.voco.features.myaccount.viewmodels.ShareableListViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ShareableListViewModelInjector( // Lazily resolves the Koin-injected ShareableListViewModel
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<ShareableListViewModel> {
    override fun invoke(): ShareableListViewModel {
        // No instance is kept here; repeat calls return whatever the Koin definition's scoping
        // gives.
        return componentCallbacks.getKoinScope()
            .get<ShareableListViewModel>(qualifier = qualifier, parameters = parameters)
    }
}
