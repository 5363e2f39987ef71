/*
 * Pairs paging metadata with a list of transactions; both may be null.
 */
package com.bribenor.data.dto

data class UserBalanceTransactionResponse(
    var metaData: MetaData? = null,
    var objects: ArrayList<UserBalanceTransaction>? = null
) : SeatedBaseApiResponse()
