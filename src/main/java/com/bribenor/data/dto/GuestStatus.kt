/*
 * Status values paired with raw strings; invoke looks up by exact, case-sensitive match, returning
 * null otherwise.
 */
package com.bribenor.data.dto

enum class GuestStatus(val rawValue: String) {
    PENDING("Pending"), ACCEPTED("Accepted"), CANCELLED("Cancelled"), EXPIRED("Expired");

    companion object {
        operator fun invoke(rawValue: String) = entries.firstOrNull { it.rawValue == rawValue }
    }
}
