/*
 * Names a business and its coordinates, which default to 0.0.
 */
package com.bribenor.data.dto

data class BusinessObject(
    var id: Int = 0,
    var name: String = "",
    var longitude: Double = 0.0,
    var latitude: Double = 0.0
) : SeatedBaseApiResponse()
