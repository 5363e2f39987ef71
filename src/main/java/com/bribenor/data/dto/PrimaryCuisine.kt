/*
 * Mutable cuisine record extending SeatedBaseApiResponse, with zero and empty-string defaults
 * allowing construction without arguments.
 */
package com.bribenor.data.dto

data class PrimaryCuisine(
    var id: Int = 0,
    var name: String = "",
    var branchNavigationLink: String = "",
) : SeatedBaseApiResponse()
