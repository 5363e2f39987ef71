/*
 * Serializable named list of restaurants with description, metadata and the user's activation
 * flag.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class MonthlySpecialList(
    val id: Long,
    val name: String? = null,
    val description: String? = null,
    var metaData: MetaData? = MetaData(),
    val businesses: List<Restaurant>? = listOf(),
    val userActivated: Boolean? = null,
    val cityId: String? = null,
) : Serializable
