/*
 * Wraps one ActivationFilter as the selected filter of an item search header.
 */
package com.bribenor.data.dto

data class ItemSearchHeader(val selectedFilter: ActivationFilter)
