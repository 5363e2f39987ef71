/*
 * Holds a sort option's name alongside a separately stored lowercase form of it.
 */
package com.bribenor.data.dto

data class SortFilter(
    var name: String = "",
    var lowerCaseName: String = ""
) : SeatedBaseApiResponse()
