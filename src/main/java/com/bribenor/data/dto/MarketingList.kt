/*
 * Serializable marketing list record with an id, a name and activation and expiry strings.
 */
package com.bribenor.data.dto

import java.io.Serializable

data class MarketingList(
    var id: Int = 0,
    var name: String = "",
    var activatedAt: String = "",
    var expiredAt: String = ""
) : Serializable
