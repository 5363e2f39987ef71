/*
 * One business in a shareable list, with its list id and display order value.
 */
package com.bribenor.data.dto

data class ShareableListBusinessItem(
    val business: Restaurant,
    val shareableListId: Int,
    val displayOrder: Int
)
