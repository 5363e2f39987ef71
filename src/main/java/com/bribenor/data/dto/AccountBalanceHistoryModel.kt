/*
 * Holds a user balance, its metadata and its history list, defaulting to zero and empty.
 */
package com.bribenor.data.dto

data class AccountBalanceHistoryModel (
    val userBalance : Int = 0,
    val metaData : MetaData = MetaData(),
    val userBalanceHistory : ArrayList<BalanceHistoryModel> =  ArrayList()
) : SeatedBaseApiResponse(){
}
