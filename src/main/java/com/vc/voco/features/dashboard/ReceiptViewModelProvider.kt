/*
 * Wraps a Koin lookup in a Kotlin lazy, so the ReceiptViewModel comes from the caller's scope only
 * when first needed.
 */
package com.vc.voco.features.dashboard

import android.content.ComponentCallbacks
import com.vc.voco.features.uploadreceipt.viewmodles.ReceiptViewModel
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier

internal fun receiptViewModelProvider(
    storeOwner: ComponentCallbacks,
    qualifier: Qualifier?,
    parameters: ParametersDefinition?
): Lazy<ReceiptViewModel> =
    lazy {
        // Runs once on the first read of value; the qualifier and parameters are passed unchanged
        // to the scope's get.
        storeOwner.getKoinScope().get(qualifier, parameters)
    }
