/*
 * Selection states for a contact; Contact starts each one at NOT_SELECTED.
 */
package com.bribenor.data.dto

enum class ContactListStatus {
    PENDING,
    NEWLY_SELECTED,
    NOT_SELECTED
}
