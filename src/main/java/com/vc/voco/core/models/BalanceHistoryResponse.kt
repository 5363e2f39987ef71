/*
 * Holds a user's balance, a MetaData block and the list of history entries, each with a default
 * when not supplied.
 */
package com.vc.voco.core.models

import com.vc.voco.core.services.SeatedBaseApiResponse

import java.util.ArrayList

data class BalanceHistoryResponse(
    val userBalance: Int = 0,
    val metaData: MetaData = MetaData(),
    val userBalanceHistory: ArrayList<BalanceHistory> = arrayListOf(),
) : SeatedBaseApiResponse()
