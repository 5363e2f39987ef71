/*
 * Each call resolves a ShareableListViewModel from the Koin scope of the given component,
 * forwarding the optional qualifier and parameters. As a `() -> ShareableListViewModel`, it can be
 * passed to `lazy` as the initializer.
 */
package com.vc.voco.features.search.views.bottomsheets

import android.content.ComponentCallbacks
import com.vc.voco.features.myaccount.viewmodels.ShareableListViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

class ShareableListViewModelProvider(
    private val callbacks: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: ParametersDefinition?,
) : () -> ShareableListViewModel {
    override fun invoke() = callbacks.getKoinScope().get<ShareableListViewModel>(
        clazz = ShareableListViewModel::class,
        qualifier = qualifier,
        parameters = parameters,
    )
}
