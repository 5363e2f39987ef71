/*
 * Data holder with a single text field, create_text, empty by default.
 */
package com.vc.voco.features.search.views.adapters

data class CreateShareableListItem(
    val create_text: String = ""
)
