/*
 * Holds the nullable query, results and guest token of a response; CodingKeys pairs each property
 * with its snake_case key name.
 */
package com.vc.voco.core.models.erb.resy

import com.vc.voco.core.services.SeatedBaseApiResponse
import java.io.Serializable

data class ResyDTO(
    val query:ResyDTOQuery?,
    val results: ResyResults?,
    val guestToken: String?,
) : SeatedBaseApiResponse(), Serializable {
    enum class CodingKeys(val rawValue: String) { // storing enum values as String

        query("query"),
        results("results"),
        guestToken("guest_token"),
        ;

        companion object {
            /**
             * Looks up by raw value, so "guest_token" yields guestToken and any unmatched string
             * yields null.
             */
            operator fun invoke(rawValue: String) = values().find { it.rawValue == rawValue }
        }
    }
}
