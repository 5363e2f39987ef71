/*
 * Describes a filter category with a required city, tag, rank and position.
 */
package com.bribenor.data.dto

data class SpecialFilterCategory(
    val city: Int,
    val tag: String,
    val rank: Int,
    val position: String
) : FilterCategory()
