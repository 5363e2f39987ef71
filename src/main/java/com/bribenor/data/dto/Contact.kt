/*
 * Holds a contact's name, number and selection flags; every text field defaults to null.
 */
package com.bribenor.data.dto

/**
 * Data class equality compares all fields, including checked and status.
 */
data class Contact(
    val id: String? = null,
    var name: String? = null,
    var nameFirstLetter: Char? = null,
    val number: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    val type: String? = null,
    var status: ContactListStatus = ContactListStatus.NOT_SELECTED,
    val showName: Boolean = true,
    var checked: Boolean = false,
    var isValid: Boolean = true,
    val rawNumber: Boolean = false,
    val isPrimaryContact: Boolean = false
)
