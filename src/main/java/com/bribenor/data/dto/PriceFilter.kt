/*
 * Mutable filter option with an id and a name, both defaulting to empty strings.
 */
package com.bribenor.data.dto

data class PriceFilter(
    var id: String = "",
    var name: String = ""
) : SeatedBaseApiResponse()
