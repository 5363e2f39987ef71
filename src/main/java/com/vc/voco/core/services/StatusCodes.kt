/*
 * Maps raw integer status codes to enum constants; invoke returns null for any unrecognised code.
 */
package com.vc.voco.core.services

enum class StatusCodes(val code: Int) {
    rewardAlreadyRedeemedByUser(200024),
    shareableListNotFound(100004);

    companion object {
        operator fun invoke(rawValue: Int): StatusCodes? {
            return entries.find { it.code == rawValue }
        }
    }
}
