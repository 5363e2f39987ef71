/*
 * Returns a ShareableListDetailViewModel from the Koin scope of the stored component each time it
 * is invoked, forwarding the optional qualifier and parameter factory.
 */
package com.vc.voco.features.myaccount.views.bottomsheets

import android.content.ComponentCallbacks
import com.vc.voco.features.myaccount.viewmodels.ShareableListDetailViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class ShareableListDetailViewModelInjector(  // Lazily resolves the Koin-injected ShareableListDetailViewModel
    val componentCallbacks: ComponentCallbacks,
    val qualifier: Qualifier?,
    val parameters: (() -> ParametersHolder)?
) : Function0<ShareableListDetailViewModel> {
    override fun invoke(): ShareableListDetailViewModel {
        // Each call resolves again, so whether the same instance returns depends on how Koin
        // scopes that definition.
        return componentCallbacks.getKoinScope()
            .get<ShareableListDetailViewModel>(qualifier = qualifier, parameters = parameters)
    }
}
