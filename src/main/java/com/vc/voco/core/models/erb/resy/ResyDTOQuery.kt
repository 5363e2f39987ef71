/*
 * Holds the nullable day and party size of the query, with CodingKeys pairing each one with its
 * snake_case key.
 */
package com.vc.voco.core.models.erb.resy

import com.vc.voco.core.services.SeatedBaseApiResponse
import java.io.Serializable

data class ResyDTOQuery  (
    val day: String?,
    val partySize: Int?
): SeatedBaseApiResponse(), Serializable {
    enum class CodingKeys(val rawValue: String) { // storing enum values as String

        day("day"),
        partySize("party_size"),

        ;

        companion object {
            /**
             * "party_size" yields partySize; any unmatched string yields null.
             */
            operator fun invoke(rawValue: String) = values().find { it.rawValue == rawValue }
        }
    }
}
