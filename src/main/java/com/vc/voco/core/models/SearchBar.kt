/*
 * Placeholder and text, both nullable, plus a selected flag that starts false.
 */
package com.vc.voco.core.models

data class SearchBar(
    val placeholder: String? = null,
    val text: String? = null,
    val isSelected: Boolean = false
)
