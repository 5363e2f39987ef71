/*
 * Immutable search bar state: optional placeholder and text, plus a selection flag.
 */
package com.bribenor.data.dto

data class SearchBar(
    val placeholder: String? = null,
    val text: String? = null,
    val isSelected: Boolean = false
)
