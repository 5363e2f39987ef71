/*
 * Names the selection states of Contact.status, which defaults to NOT_SELECTED.
 */
package com.vc.voco.core.models

enum class ContactListStatus {
    PENDING,
    NEWLY_SELECTED,
    NOT_SELECTED
}
