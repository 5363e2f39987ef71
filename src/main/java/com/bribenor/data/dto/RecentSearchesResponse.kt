/*
 * Holds the text of one recent search, which is empty when the object is built without one.
 */
package com.bribenor.data.dto

data class RecentSearchesResponse(
    val query: String = ""
)
