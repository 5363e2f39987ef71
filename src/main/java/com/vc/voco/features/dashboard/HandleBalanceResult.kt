/*
 * Shows a balance result: success formats the amount, e.g. 1234567 as $1,234,567 under an English
 * default locale. Failure shows a fallback string and hands the error to doOnError. Loading
 * changes nothing.
 */
package com.vc.voco.features.dashboard

import com.bribenor.data.dto.SeatedNetworkErrorModel
import com.bribenor.data.resource.Resource
import com.vc.voco.R

internal fun DashboardActivity.handleBalanceResult(resource: Resource<Int>) {
    when (resource) {
        is Resource.Success -> {
            balanceAmount.text = String.format("$%,d", resource.data)
        }

        is Resource.Loading -> {
        }

        is Resource.Failure -> {
            balanceAmount.text = resources.getString(R.string.seated_picks)
            val error = resource.throwable as SeatedNetworkErrorModel
            doOnError(error)
        }
    }

}
